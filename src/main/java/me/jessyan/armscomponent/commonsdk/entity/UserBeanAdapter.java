package me.jessyan.armscomponent.commonsdk.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.d.a.a.a_2;
import com.raizlabs.android.dbflow.d.a.a.b_2;
import com.raizlabs.android.dbflow.d.a.o;
import com.raizlabs.android.dbflow.d.a.q_2;
import com.raizlabs.android.dbflow.structure.database.g;
import com.raizlabs.android.dbflow.structure.database.i;
import com.raizlabs.android.dbflow.structure.database.j;

/**
 * Maps UserEntity to the `UserBean` table. imId is the primary key, so updates, deletes and exists
 * checks all match on imId, not on id.
 */
public final class UserBeanAdapter extends com.raizlabs.android.dbflow.structure.g<UserEntity> {
  public static final b_2<Long> ID = new b_2<>(UserEntity.class, "id");

  public static final b_2<String> IM_ID = new b_2<>(UserEntity.class, "imId");

  public static final b_2<String> NICKNAME = new b_2<>(UserEntity.class, "nickname");

  public static final b_2<String> REMARK_NAME = new b_2<>(UserEntity.class, "remarkName");

  public static final b_2<String> LEVEL = new b_2<>(UserEntity.class, "level");

  public static final b_2<String> AVATAR_URL = new b_2<>(UserEntity.class, "avatarUrl");

  public static final b_2<String> PHONE_NUMBER = new b_2<>(UserEntity.class, "phoneNumber");

  public static final b_2<Integer> AGE = new b_2<>(UserEntity.class, "age");

  public static final b_2<Integer> SEX = new b_2<>(UserEntity.class, "sex");

  public static final b_2<String> CREATE_TIME = new b_2<>(UserEntity.class, "createTime");

  /**
   * This column order must match the insert SQL and the bind indexes below.
   */
  public static final a_2[] ALL_COLUMN_PROPERTIES = new a_2[]{ID,IM_ID,NICKNAME,REMARK_NAME,LEVEL,AVATAR_URL,PHONE_NUMBER,AGE,SEX,CREATE_TIME};

  public UserBeanAdapter(com.raizlabs.android.dbflow.a.c databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserEntity> o() {
    return UserEntity.class;
  }

  @Override
  public final String b() {
    return "`UserBean`";
  }

  @Override
  public final String h() {
    // id is a plain INTEGER, not an autoincrement key; two rows may share an id but never an imId.
    return "CREATE TABLE IF NOT EXISTS `UserBean`(`id` INTEGER, `imId` TEXT, `nickname` TEXT, `remarkName` TEXT, `level` TEXT, `avatarUrl` TEXT, `phoneNumber` TEXT, `age` INTEGER, `sex` INTEGER, `createTime` TEXT, PRIMARY KEY(`imId`))";
  }

  public final UserEntity newInstance() {
    return new UserEntity();
  }

  @Override
  public final String j() {
    return "INSERT INTO `UserBean`(`id`,`imId`,`nickname`,`remarkName`,`level`,`avatarUrl`,`phoneNumber`,`age`,`sex`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String k() {
    return "UPDATE `UserBean` SET `id`=?,`imId`=?,`nickname`=?,`remarkName`=?,`level`=?,`avatarUrl`=?,`phoneNumber`=?,`age`=?,`sex`=?,`createTime`=? WHERE `imId`=?";
  }

  @Override
  public final String l() {
    return "DELETE FROM `UserBean` WHERE `imId`=?";
  }

  @Override
  public final o d(UserEntity model) {
    return getPrimaryConditionClause(model);
  }

  @Override
  public final boolean e(UserEntity model, i wrapper) {
    return exists(model, wrapper);
  }

  @Override
  public final UserEntity a() {
    return newInstance();
  }

  @Override
  public final void a(ContentValues contentValues, UserEntity model) {
    contentValues.put("`id`", model.getId());
    contentValues.put("`imId`", model.imId);
    contentValues.put("`nickname`", model.nickname);
    contentValues.put("`remarkName`", model.getRemarkName());
    contentValues.put("`level`", model.getLevel());
    contentValues.put("`avatarUrl`", model.getAvatarUrl());
    contentValues.put("`phoneNumber`", model.getPhoneNumber());
    contentValues.put("`age`", model.getAge());
    contentValues.put("`sex`", model.getSex());
    contentValues.put("`createTime`", model.getCreateTime());
  }

  /**
   * Binds the ten insert values at positions start+1 to start+10, in the same order as the insert
   * column list.
   */
  @Override
  public final void a(g statement, UserEntity model,
                                          int start) {
    statement.a(start + 1, model.getId());
    statement.b(start + 2, model.imId);
    statement.b(start + 3, model.nickname);
    statement.b(start + 4, model.getRemarkName());
    statement.b(start + 5, model.getLevel());
    statement.b(start + 6, model.getAvatarUrl());
    statement.b(start + 7, model.getPhoneNumber());
    statement.a(start + 8, model.getAge());
    statement.a(start + 9, model.getSex());
    statement.b(start + 10, model.getCreateTime());
  }

  /**
   * The update statement has eleven placeholders. The eleventh is the WHERE imId, so imId is bound
   * twice: once as the new value and once as the key.
   */
  @Override
  public final void a(g statement, UserEntity model) {
    statement.a(1, model.getId());
    statement.b(2, model.imId);
    statement.b(3, model.nickname);
    statement.b(4, model.getRemarkName());
    statement.b(5, model.getLevel());
    statement.b(6, model.getAvatarUrl());
    statement.b(7, model.getPhoneNumber());
    statement.a(8, model.getAge());
    statement.a(9, model.getSex());
    statement.b(10, model.getCreateTime());
    statement.b(11, model.imId);
  }

  /**
   * The delete statement takes a single parameter, the imId key.
   */
  @Override
  public final void b(g statement, UserEntity model) {
    statement.b(1, model.imId);
  }

  /**
   * Columns are read by name, so the read order does not need to match the table order.
   */
  @Override
  public final void a(j cursor, UserEntity model) {
    model.setId(cursor.c("id"));
    model.imId = cursor.a("imId");
    model.nickname = cursor.a("nickname");
    model.setRemarkName(cursor.a("remarkName"));
    model.setLevel(cursor.a("level"));
    model.setAvatarUrl(cursor.a("avatarUrl"));
    model.setPhoneNumber(cursor.a("phoneNumber"));
    model.setAge(cursor.b("age"));
    model.setSex(cursor.b("sex"));
    model.setCreateTime(cursor.a("createTime"));
  }

  /**
   * Checks for an existing row by the imId primary key only.
   */
  public final boolean exists(UserEntity model, i wrapper) {
    return q_2.b().a(UserEntity.class).a(getPrimaryConditionClause(model)).c(wrapper);
  }

  public final o getPrimaryConditionClause(UserEntity model) {
    o clause = o.h();
    clause.a(IM_ID.a(model.imId));
    return clause;
  }
}
