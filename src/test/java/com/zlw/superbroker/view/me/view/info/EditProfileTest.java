/*
 * Drives the profile screen end to end under Robolectric against the stub gateway, with a fresh
 * user registered and logged in before each test. The long test reaches MyInfoActivity the way a
 * user would, through the launcher, the me tab and its header icon. It then changes the avatar,
 * area, sex and nickname, saves, and checks the result in three places: the user info the gateway
 * returns, the me tab header, and a second opening of the screen. The other tests build the screen
 * directly with open() and check an empty save and how the id card review state drives the
 * identify row.
 */
package com.zlw.superbroker.view.me.view.info;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zlw.superbroker.R;
import com.zlw.superbroker.base.view.dialog.SingleDialogFragment;
import com.zlw.superbroker.data.auth.AuthCloudDs;
import com.zlw.superbroker.data.auth.model.UserInfo;
import com.zlw.superbroker.testing.Host;
import com.zlw.superbroker.testing.StubGateway;
import com.zlw.superbroker.view.auth.openaccount.view.activity.RealIdCardActivity;
import com.zlw.superbroker.view.main.MainTab;
import com.zlw.superbroker.view.widget.MyFragmentTabHost;
import com.zlw.superbroker.view.widget.AreaPickerDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Editing the profile on MyInfoActivity, opened from the me tab's header: the avatar picked from
 * the gallery goes up to the gateway's web address, the nickname is typed, the area and sex
 * picked, and save sends the changes; the header, the user info and the screen opened again show
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    /**
     * Set by signIn before every test; the Context the gateway calls and string lookups use.
     */
    private Context app;
    /**
     * The eleven-digit number registered for this test's user.
     */
    private String phone;

    /**
     * Each test starts its own gateway and signs in a new user, so no profile change or id card
     * upload carries over between tests.
     */
    @Before
    public void signIn() throws Exception {
        StubGateway.start();
        app = Host.prepare();
        // nextInt(90000000) plus 10000000 spans 10000000 to 99999999, so the number is always
        // eleven digits; a draw of 0 gives 13710000000.
        phone = "137" + (10000000 + new Random().nextInt(90000000));
        // Registration must come first; login then fails or succeeds only for that number and
        // password.
        StubGateway.await(AuthCloudDs.register(app, phone, "secret"));
        StubGateway.await(AuthCloudDs.login(app, phone, "secret"));
    }

    /**
     * Builds and shows the screen directly, skipping the me tab; the 1500 ms run lets it load the
     * user's info from the gateway before any check.
     */
    private MyInfoActivity open() throws Exception {
        MyInfoActivity screen = Robolectric.buildActivity(MyInfoActivity.class, new Intent(app, MyInfoActivity.class)).setup().get();
        Host.run(1500);
        return screen;
    }

    @Test
    public void theProfileIsEditedFromTheMeTabAndShownThereAndOnTheNextOpening() throws Exception {
        // Follows the launcher through two started screens and keeps the second, the main screen
        // with the tab host.
        FragmentActivity main = (FragmentActivity) Host.follow(Host.launcherIntent(), 2, a -> { }).get(1);
        ((MyFragmentTabHost) main.findViewById(R.id.main_tabhost)).setCurrentTabByTag(main.getString(MainTab.ME.getTitleResId()));
        Host.run(1000);
        // The me tab's header icon starts MyInfoActivity, whose intent Host.nextStarted hands back
        // for Host.start to bring up.
        main.findViewById(R.id.user_sign_icon).performClick();
        MyInfoActivity screen = (MyInfoActivity) Host.start(Host.nextStarted());
        Host.run(1500);
        EditText nickname = (EditText) screen.findViewById(R.id.nick_name_text);
        // a new user's nickname is still the phone number, so it can be changed
        assertTrue(nickname.isEnabled());

        // the avatar from the gallery, which gives the newest picture of the phone's pictures folder
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "avatar.png");
        ImageIO.write(new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB), "png", picture);
        // A minute in the future makes this file newer than anything already in the pictures
        // folder, so the gallery returns it.
        picture.setLastModified(System.currentTimeMillis() + 60000);
        screen.findViewById(R.id.avatar_layout).performClick();
        // Item 1 of the avatar dialog is the gallery choice; the run that follows lets the upload
        // to the gateway finish.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Host.run(1500);

        screen.findViewById(R.id.area_layout).performClick();
        AreaPickerDialog picker = (AreaPickerDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Confirming without scrolling accepts the picker's first selection, which the next line
        // shows as its text.
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.run(200);
        assertEquals("天津 河西", ((TextView) screen.findViewById(R.id.area_text)).getText().toString());

        screen.findViewById(R.id.sex_layout).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Host.run(200);
        assertEquals("男", ((TextView) screen.findViewById(R.id.sex_text)).getText().toString());

        nickname.setText("交易达人");
        screen.findViewById(R.id.tv_save_button).performClick();
        Host.run(1500);
        // A save with changes closes the screen once the gateway has answered.
        assertTrue(screen.isFinishing());

        // Read back from the gateway: the area is stored as province and city numbers, and sex as
        // a number, not as the texts shown.
        UserInfo info = StubGateway.await(AuthCloudDs.loadCurrentUserInfo());
        assertEquals("交易达人", info.getNname());
        assertEquals(2, info.getProvince());
        assertEquals(3, info.getCity());
        assertEquals(1, info.getSex());
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        // Fetches the avatar from the address the gateway stored; the byte comparison below proves
        // the file went up unchanged.
        try (InputStream in = new URL(info.getAvatar()).openStream()) {
            // read returns -1 at the end of the stream, which ends the loop.
            for (int b; (b = in.read()) >= 0; ) {
                served.write(b);
            }
        }
        assertArrayEquals(Files.readAllBytes(picture.toPath()), served.toByteArray());
        // the me tab's header shows the new nickname and the avatar
        assertEquals("交易达人", ((TextView) main.findViewById(R.id.nick_name_text)).getText().toString());
        Drawable head = ((ImageView) main.findViewById(R.id.head_img)).getDrawable();
        // 200 is the width of the picture written above, so the header drew the uploaded avatar.
        assertEquals(200, head.getIntrinsicWidth());

        // the screen opened again shows the saved profile, the nickname locked now
        MyInfoActivity again = open();
        assertEquals("交易达人", ((TextView) again.findViewById(R.id.nick_name_text)).getText().toString());
        assertFalse(again.findViewById(R.id.nick_name_text).isEnabled());
        assertEquals("天津 河西", ((TextView) again.findViewById(R.id.area_text)).getText().toString());
    }

    @Test
    public void savingWithoutChangesSendsNothing() throws Exception {
        // A fresh screen with nothing edited.
        MyInfoActivity screen = open();
        screen.findViewById(R.id.tv_save_button).performClick();
        Host.run(500);
        // With no field changed, the screen only shows a toast and stays open.
        assertEquals(app.getString(R.string.no_upload_content), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theIdCardReviewDecidesWhatTheIdentifyRowShowsAndOpens() throws Exception {
        // not sent yet: the row asks for the photos
        MyInfoActivity screen = open();
        // A new user has sent no id card photos, so the row shows the not-complete text.
        assertEquals(app.getString(R.string.audit_no_perfect), ((TextView) screen.findViewById(R.id.identify_text)).getText().toString());
        screen.findViewById(R.id.identify_layout).performClick();
        Host.run(200);
        // In this state the row's tap starts RealIdCardActivity to take the photos.
        assertEquals(RealIdCardActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        // sent and waiting for review: the row says so and only tells that they are in
        List<File> photos = new ArrayList<>();
        for (String name : new String[]{"positive.jpg", "side.jpg", "hand.jpg"}) {
            File photo = new File(app.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // Each photo is 2048 zero bytes; only the review state matters here, not the
                // picture.
                out.write(new byte[2048]);
            }
            photos.add(photo);
        }
        // The upload hands back one address per file, passed on below in the order the files were
        // listed.
        List<String> urls = StubGateway.await(AuthCloudDs.uploadIdCard(photos)).getData().getImgurl();
        StubGateway.await(AuthCloudDs.saveIdCardImageInfo(urls.get(0), urls.get(1), urls.get(2)));
        // Opened again so the screen reads the new review state from the gateway.
        MyInfoActivity waiting = open();
        assertEquals(app.getString(R.string.no_call_phone), ((TextView) waiting.findViewById(R.id.identify_text)).getText().toString());
        waiting.findViewById(R.id.identify_layout).performClick();
        Host.run(200);
        // While the review is pending, the tap starts no screen.
        assertNull(Host.nextStarted());
        SingleDialogFragment told = null;
        // The notice is a dialog fragment, so it is found among the screen's fragments; if there
        // are several, the last one is kept.
        for (Fragment fragment : waiting.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SingleDialogFragment) {
                told = (SingleDialogFragment) fragment;
            }
        }
        assertNotNull(told);
    }
}
