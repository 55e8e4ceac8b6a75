package com.pack.homeaccess.android;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pack.homeaccess.android.ui.MainActivity;
import com.pack.homeaccess.android.ui.main.MeFragment;

/** Issue 11's screens open from the "me" tab: the host's part of reaching it and tapping by text. */
abstract class MeScreens extends JoinHost {

    /**
     * Set by me(); the screens under test are opened from it.
     */
    protected MainActivity main;

    /** Logged in with the token given, the app open on the "me" tab with the user's data loaded. */
    protected View me(String token, String name) {
        // The token is stored directly, so no login screen runs.
        sp.setUser_Access_Token(token);
        agreed();
        main = launch(MainActivity.class);
        // Tab 2 is the "me" tab.
        onMain(() -> main.changeTab(2));
        idle();
        View me = meView();
        // The name is the sign that the user's data has arrived.
        waitFor("the profile", () -> ((TextView) me.findViewById(R.id.tv_user_name)).getText().toString().equals(name));
        return me;
    }

    protected View meView() {
        // Null if no MeFragment is attached yet.
        return onMain(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MeFragment) return f.getView();
            return null;
        });
    }

    /** Taps what shows a text: the nearest view around it that listens for clicks. */
    protected static void tap(View root, String text) {
        View v = onMain(() -> find(root, text));
        // Walks up to the first parent with a listener. Reaching the window's root without one
        // fails there.
        assertNotNull("nothing shows " + text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    protected static void tap(Activity a, String text) {
        tap(a.getWindow().getDecorView(), text);
    }

    private static View find(View v, String text) {
        // Hidden subtrees are skipped, so a tap never lands on text that is out of sight.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    protected static java.util.List<String> screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }
}
