/*
 * A DBFlow ModelAdapter that maps UserEntity to the UserBean table. It supplies the SQL to create,
 * insert, update and delete, binds fields to statements and ContentValues, and reads rows back
 * from cursors. The primary key is imId, not id, so update, delete, exists and
 * getPrimaryConditionClause all match on imId. The Property constants name each column for typed
 * queries.
 */
package me.jessyan.armscomponent.commonsdk.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class UserBeanAdapter extends com.raizlabs.android.dbflow.structure.ModelAdapter<UserEntity> {
  /**
   * Column handles for typed queries; each string must equal its column name in the creation
   * query.
   */
  public static final Property<Long> ID = new Property<>(UserEntity.class, "id");

  public static final Property<String> IM_ID = new Property<>(UserEntity.class, "imId");

  public static final Property<String> NICKNAME = new Property<>(UserEntity.class, "nickname");

  public static final Property<String> REMARK_NAME = new Property<>(UserEntity.class, "remarkName");

  public static final Property<String> LEVEL = new Property<>(UserEntity.class, "level");

  public static final Property<String> AVATAR_URL = new Property<>(UserEntity.class, "avatarUrl");

  public static final Property<String> PHONE_NUMBER = new Property<>(UserEntity.class, "phoneNumber");

  public static final Property<Integer> AGE = new Property<>(UserEntity.class, "age");

  public static final Property<Integer> SEX = new Property<>(UserEntity.class, "sex");

  public static final Property<String> CREATE_TIME = new Property<>(UserEntity.class, "createTime");

  /**
   * Lists the columns in the same order as the insert and update column lists.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID,IM_ID,NICKNAME,REMARK_NAME,LEVEL,AVATAR_URL,PHONE_NUMBER,AGE,SEX,CREATE_TIME};

  public UserBeanAdapter(com.raizlabs.android.dbflow.config.DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<UserEntity> getModelClass() {
    return UserEntity.class;
  }

  @Override
  public final String getTableName() {
    // The table name differs from the model class name; backticks quote the identifier in SQL.
    return "`UserBean`";
  }

  @Override
  public final String getCreationQuery() {
    // id is a plain INTEGER with no autoincrement. The primary key is imId, so a plain INSERT of a
    // second row with the same imId fails on the key constraint.
    return "CREATE TABLE IF NOT EXISTS `UserBean`(`id` INTEGER, `imId` TEXT, `nickname` TEXT, `remarkName` TEXT, `level` TEXT, `avatarUrl` TEXT, `phoneNumber` TEXT, `age` INTEGER, `sex` INTEGER, `createTime` TEXT, PRIMARY KEY(`imId`))";
  }

  @Override
  public final UserEntity newInstance() {
    return new UserEntity();
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `UserBean`(`id`,`imId`,`nickname`,`remarkName`,`level`,`avatarUrl`,`phoneNumber`,`age`,`sex`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Has eleven placeholders: ten SET values, then the WHERE imId. Changing imId on a loaded
    // model makes the update target the row with the new key, not the old row.
    return "UPDATE `UserBean` SET `id`=?,`imId`=?,`nickname`=?,`remarkName`=?,`level`=?,`avatarUrl`=?,`phoneNumber`=?,`age`=?,`sex`=?,`createTime`=? WHERE `imId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `UserBean` WHERE `imId`=?";
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, UserEntity model) {
    // ContentValues keys keep the backticks, matching the quoted names used in the SQL.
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

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UserEntity model,
                                          int start) {
    // Placeholders are 1-based, and start shifts all ten of them; with start 0 the fields bind to
    // indices 1 through 10 in column order.
    statement.bindNumberOrNull(start + 1, model.getId());
    statement.bindStringOrNull(start + 2, model.imId);
    statement.bindStringOrNull(start + 3, model.nickname);
    statement.bindStringOrNull(start + 4, model.getRemarkName());
    statement.bindStringOrNull(start + 5, model.getLevel());
    statement.bindStringOrNull(start + 6, model.getAvatarUrl());
    statement.bindStringOrNull(start + 7, model.getPhoneNumber());
    statement.bindNumberOrNull(start + 8, model.getAge());
    statement.bindNumberOrNull(start + 9, model.getSex());
    statement.bindStringOrNull(start + 10, model.getCreateTime());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UserEntity model) {
    // Update binds from index 1 with no offset; index 11 below repeats imId for the WHERE clause.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindStringOrNull(2, model.imId);
    statement.bindStringOrNull(3, model.nickname);
    statement.bindStringOrNull(4, model.getRemarkName());
    statement.bindStringOrNull(5, model.getLevel());
    statement.bindStringOrNull(6, model.getAvatarUrl());
    statement.bindStringOrNull(7, model.getPhoneNumber());
    statement.bindNumberOrNull(8, model.getAge());
    statement.bindNumberOrNull(9, model.getSex());
    statement.bindStringOrNull(10, model.getCreateTime());
    statement.bindStringOrNull(11, model.imId);
  }

  /**
   * Only the key column is bound, matching the single placeholder in the delete query.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UserEntity model) {
    statement.bindStringOrNull(1, model.imId);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UserEntity model) {
    // The OrDefault readers give a default value instead of failing when a column is NULL or
    // absent. imId and nickname are assigned as fields directly, and the rest go through setters.
    model.setId(cursor.getLongOrDefault("id"));
    model.imId = cursor.getStringOrDefault("imId");
    model.nickname = cursor.getStringOrDefault("nickname");
    model.setRemarkName(cursor.getStringOrDefault("remarkName"));
    model.setLevel(cursor.getStringOrDefault("level"));
    model.setAvatarUrl(cursor.getStringOrDefault("avatarUrl"));
    model.setPhoneNumber(cursor.getStringOrDefault("phoneNumber"));
    model.setAge(cursor.getIntOrDefault("age"));
    model.setSex(cursor.getIntOrDefault("sex"));
    model.setCreateTime(cursor.getStringOrDefault("createTime"));
  }

  @Override
  public final boolean exists(UserEntity model, DatabaseWrapper wrapper) {
    // Runs a COUNT query filtered by the model's imId and reports whether any row matched.
    return SQLite.selectCountOf().from(UserEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UserEntity model) {
    // Builds a single-term group on imId, which exists uses to find the row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(IM_ID.eq(model.imId));
    return clause;
  }
}
