package com.pack.homeaccess.android;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.caltezo.widget.TimePickerDialog.wheel.WheelView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** What the joining and service-profile tests share: the device's picture picker and the area wheels. */
public abstract class JoinHost extends AppHost {

    /** The user picks a picture: the prompt's yes, then the picker's answer as PictureSelector gives it. */
    void pick(Activity a, int view, File picture) throws Exception {
        // Looks the view up by id and hands over to the overload that takes the view itself.
        pick(a, a.findViewById(view), picture);
    }

    void pick(Activity a, View view, File picture) throws Exception {
        Thread.sleep(900); // a user takes a moment between two pictures (the picker ignores faster taps)
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        click(view);
        Dialog d = latestDialog();
        // A prompt may come before the picker; its yes is pressed only when it is showing.
        if (d != null && d.isShowing() && d.findViewById(R.id.yes_tv) != null) click(d.findViewById(R.id.yes_tv));
        ShadowActivity.IntentForResult started = onMain(() -> shadowOf(a).getNextStartedActivityForResult());
        assertNotNull("the picture picker opened", started);
        // Takes the picker's own entry off the started queue, so a later peek sees only what the
        // answer starts.
        onMain(() -> shadowOf(a).getNextStartedActivity()); // the picker's screen: the answer below stands for it
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        onMain(() -> shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media)))));
        idle();
    }

    /** A plain picture (a photo: nothing printed on it to read). */
    File photo(String name) throws Exception {
        return card(name, new String[0]);
    }

    /** A one-pixel PNG picture of a card, its printed fields in the picture's text chunks. */
    File card(String name, String[] fields) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // IHDR is 1×1 with 8-bit depth, then colour type, compression, filter and interlace all 0,
        // which makes it grayscale.
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(1).putInt(1).put((byte) 8).put(new byte[4]).array());
        // Fields come as key, value pairs, so an odd count throws. The five NULs are iTXt's
        // keyword end, the no-compression flag and method, and the empty language and translated
        // keyword.
        for (int i = 0; i < fields.length; i += 2) chunk(png, "iTXt", (fields[i] + "\0\0\0\0\0" + fields[i + 1]).getBytes(StandardCharsets.UTF_8));
        Deflater z = new Deflater();
        // One scanline holds filter byte 0, then a single mid-gray pixel. Deflater's default zlib
        // wrapper is what IDAT needs.
        z.setInput(new byte[]{0, (byte) 0x80});
        z.finish();
        byte[] idat = new byte[64];
        // finish() came first, so one deflate call returns the whole stream, far under 64 bytes.
        chunk(png, "IDAT", java.util.Arrays.copyOf(idat, z.deflate(idat)));
        chunk(png, "IEND", new byte[0]);
        // The same name overwrites the earlier file.
        File f = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(png.toByteArray());
        }
        return f;
    }

    /**
     * A chunk is its big-endian length, type and data, then a CRC-32 over the type and data only.
     * The int cast keeps all 32 bits.
     */
    static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.ISO_8859_1));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.ISO_8859_1));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** The screen an activity starts once its answer has come (the device brings it up). */
    static <A extends Activity> A nextOf(Activity from, Class<A> screen) throws Exception {
        // Peeks rather than takes, so the entry stays for next() once it names this class.
        waitFor(screen.getSimpleName(), () -> {
            android.content.Intent i = shadowOf(from).peekNextStartedActivity();
            return i != null && screen.getName().equals(i.getComponent().getClassName());
        });
        return screen.cast(next(from));
    }

    /** The user presses a button and the screen answers with this toast. */
    static void pressSays(Activity a, int button, String message) {
        // Cleared first so a same-text toast from an earlier press can't end the wait.
        onMain(() -> ShadowToast.reset());
        click(a, button);
        waitFor(message, () -> message.equals(toast()));
    }

    /** The user turns the province, city and district wheels of the CityChooseDialog and confirms. */
    static void chooseArea(int province, int city, int district) {
        // Waits for the dialog holding the district wheel, not some other dialog that was latest
        // before it.
        waitFor("the area wheels", () -> latestDialog() != null && latestDialog().isShowing() && latestDialog().findViewById(com.caltezo.R.id.wheelDist) != null);
        Dialog d = latestDialog();
        onMain(() -> {
            ((WheelView) d.findViewById(com.caltezo.R.id.wheelProvince)).setCurrentItem(province);
            ((WheelView) d.findViewById(com.caltezo.R.id.wheelCity)).setCurrentItem(city);
            ((WheelView) d.findViewById(com.caltezo.R.id.wheelDist)).setCurrentItem(district);
        });
        // The three wheels were set in one main-thread task, so confirming reads all of them.
        click(d.findViewById(com.caltezo.R.id.tv_ok));
    }
}
