/*
 * Shows eight dialogs on one resumed FragmentActivity, each under its own tag, then recreates the
 * activity and finds each one again by that tag on the new instance. For each restored dialog it
 * checks the text built from its constructor arguments and clicks a button, so both the shown
 * values and the button listeners must come back. The tags link each show call to its later
 * lookup, and the closing loop needs every dialog gone once all clicks have run. The router is
 * reset after the test.
 */
package com.meta.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.soltefen.task.mvp.model.game.TaskItem;
import com.soltefen.task.mvp.ui.dialog.AaGameOverDialog;
import com.soltefen.task.mvp.ui.dialog.AnswerFailDialog;
import com.soltefen.task.mvp.ui.dialog.PlaneGameOverDialog;
import com.soltefen.task.mvp.ui.dialog.PuzzleGameOverDialog;
import com.soltefen.task.mvp.ui.dialog.PuzzleImageDialog;
import com.soltefen.task.mvp.ui.dialog.RedpacketRewardResultDialog;
import com.soltefen.user.mvp.model.entity.WithdrawalAccount;
import com.soltefen.user.mvp.ui.view.dialog.RealNameDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import me.jessyan.armscomponent.commonres.view.dialog.PublicVersionUpdateDialog;
import me.jessyan.armscomponent.commonsdk.entity.VersionInfo;

/**
 * The app's dialogs, built as their screens build them, are shown while the screen is rotated:
 * the system restores each one, with what it showed, and its buttons still close it.
 */
@RunWith(RobolectricTestRunner.class)
public class RestoredDialogsTest {

    @After
    public void resetRouter() {
        TestApp.resetRouter();
    }

    @Test
    public void dialogsSurviveARotation() {
        Gson gson = new Gson();
        // setup() drives the activity through create, start and resume, so the fragment manager
        // can commit the show transactions below.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity screen = controller.get();
        // The score is passed only to the constructor; the later "得分: 1200" check passes only if
        // it is restored along with the dialog.
        new PlaneGameOverDialog(1200).show(screen.getSupportFragmentManager(), "PlaneGameOverDialog");
        new AaGameOverDialog().show(screen.getSupportFragmentManager(), "AaGameOverDialog");
        new PuzzleGameOverDialog().show(screen.getSupportFragmentManager(), "PuzzleGameOverDialog");
        // Only id, title and correct are parsed; title must reappear in tv_question and correct
        // after the "正确答案: " prefix.
        new AnswerFailDialog(gson.fromJson("{\"id\":3,\"title\":\"画蛇添足\",\"correct\":\"足\"}", TaskItem.class))
                .show(screen.getSupportFragmentManager(), "AnswerFailDialog");
        new PuzzleImageDialog("http://127.0.0.1:9/puzzle.png").show(screen.getSupportFragmentManager(), "PuzzleImageDialog");
        // The test expects 5 to appear as "+ 5" and the redpacket line to be hidden when the
        // second value is 0.
        new RedpacketRewardResultDialog(5, 0).show(screen.getSupportFragmentManager(), "RedpacketRewardResultDialog");
        new PublicVersionUpdateDialog(gson.fromJson("{\"version_name\":\"2.0.0\",\"update_status\":1,\"download_url\":\"http://127.0.0.1:9/app.apk\"}", VersionInfo.class))
                .show(screen.getSupportFragmentManager(), "versionUpdateDialog");
        // Only id 8 is set. No submit listener is set here, so the confirm click later only
        // dismisses the dialog.
        new RealNameDialog(gson.fromJson("{\"id\":8}", WithdrawalAccount.class)).show(screen.getSupportFragmentManager(), "RealNameDialog");
        // The condition holds at once, so this call only gives the pending shows their turn before
        // the rotation.
        TestApp.await(() -> true);

        // recreate() tears down and rebuilds the activity as a rotation does and returns a new
        // instance; every lookup after this must use rotated, not screen.
        FragmentActivity rotated = controller.recreate().get();
        TestApp.await(() -> true);

        assertEquals("得分: 1200", text(dialog(rotated, "PlaneGameOverDialog"), com.soltefen.task.R.id.tv_current_score));
        click(dialog(rotated, "PlaneGameOverDialog"), com.soltefen.task.R.id.btn_game_restart);
        click(dialog(rotated, "AaGameOverDialog"), com.soltefen.task.R.id.btn_giveup_game);
        click(dialog(rotated, "PuzzleGameOverDialog"), com.soltefen.task.R.id.ibtn_close);

        assertEquals("画蛇添足", text(dialog(rotated, "AnswerFailDialog"), com.soltefen.task.R.id.tv_question));
        assertEquals("正确答案: 足", text(dialog(rotated, "AnswerFailDialog"), com.soltefen.task.R.id.tv_correct_answer));
        click(dialog(rotated, "AnswerFailDialog"), com.soltefen.task.R.id.btn_confirm);

        click(dialog(rotated, "PuzzleImageDialog"), com.soltefen.task.R.id.ibtn_close);

        DialogFragment reward = dialog(rotated, "RedpacketRewardResultDialog");
        assertEquals("+ 5", text(reward, com.soltefen.task.R.id.tv_coin_reward));
        assertEquals(View.GONE, reward.getView().findViewById(com.soltefen.task.R.id.tv_redpacket_reward).getVisibility());
        click(reward, com.soltefen.task.R.id.btn_receive_reward);

        // A forced update stays forced, and its button still downloads the given package.
        DialogFragment update = dialog(rotated, "versionUpdateDialog");
        assertFalse(update.isCancelable());
        assertEquals(View.GONE, update.getView().findViewById(me.jessyan.armscomponent.commonres.R.id.btnCancel).getVisibility());
        assertTrue(text(update, me.jessyan.armscomponent.commonres.R.id.tvContent).contains("v2.0.0"));
        click(update, me.jessyan.armscomponent.commonres.R.id.btnSubmit);
        // The download started by the submit click is read back; its data must equal the
        // download_url from the parsed JSON.
        Intent download = TestApp.nextStarted(rotated);
        assertEquals("http://127.0.0.1:9/app.apk", download.getDataString());

        // Both fields are filled because the confirm listener returns early with a toast when
        // either trimmed text is empty, and the dialog would then stay.
        DialogFragment realName = dialog(rotated, "RealNameDialog");
        ((EditText) realName.getView().findViewById(com.soltefen.user.R.id.et_real_name)).setText("张三");
        ((EditText) realName.getView().findViewById(com.soltefen.user.R.id.et_id_number)).setText("110101199001011234");
        click(realName, com.soltefen.user.R.id.btn_confirm);

        // Dismissal runs through fragment transactions, so the absence checks come after another
        // await.
        TestApp.await(() -> true);
        for (String tag : new String[]{"PlaneGameOverDialog", "AaGameOverDialog", "PuzzleGameOverDialog", "AnswerFailDialog", "PuzzleImageDialog", "RedpacketRewardResultDialog", "versionUpdateDialog", "RealNameDialog"}) {
            // The tag is the assertion message, so a failure names the dialog that stayed.
            assertNull(tag, dialog(rotated, tag));
        }
    }

    private static DialogFragment dialog(FragmentActivity screen, String tag) {
        // Returns null when no fragment has the tag, and the cast fails if the tagged fragment is
        // not a DialogFragment.
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String text(DialogFragment dialog, int id) {
        // Needs the dialog's view to exist; the cast accepts any TextView, including buttons and
        // edit fields.
        return ((TextView) dialog.getView().findViewById(id)).getText().toString();
    }

    private static void click(DialogFragment dialog, int id) {
        // performClick runs the view's click listener synchronously, so its effects can be checked
        // right after.
        dialog.getView().findViewById(id).performClick();
    }
}
