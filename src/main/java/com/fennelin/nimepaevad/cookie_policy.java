/*
 * Keeps one accepted flag in a private preferences file. showDialog reports true until the
 * dialog's only button stores the flag, so closing the dialog any other way leaves it due on the
 * next check.
 */
package com.fennelin.nimepaevad;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * The notice that the app shows ads and uses cookies for them, shown until the user accepts it.
 */
public class cookie_policy extends DialogFragment {

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("cookie_policy", Context.MODE_PRIVATE);
    }

    public boolean showDialog(Context context) {
        return !prefs(context).getBoolean("accepted", false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The context is taken once so the button's listener writes to the same preferences file
        // that showDialog reads.
        final Context context = requireContext();
        return new AlertDialog.Builder(context)
                .setTitle(R.string.cookieTitle)
                .setMessage(R.string.cookieText)
                .setPositiveButton(R.string.cookieAccept,
                        (dialog, which) -> prefs(context).edit().putBoolean("accepted", true).apply())
                .create();
    }
}
