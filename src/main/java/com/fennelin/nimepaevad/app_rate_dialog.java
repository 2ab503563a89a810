/*
 * Counts app starts in a private preferences file and uses the count to decide whether to offer
 * the rating dialog. getData must be called once per start, before showThis is read, because it is
 * what increments the count. The buttons write back to the same file: rate and never set the done
 * flag for good. Later resets the count to 0, so asking resumes on the fifth start after that.
 */
package com.fennelin.nimepaevad;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * Asks for a rating once the app has been started often enough, until the user rates it or
 * declines; "later" starts the count again.
 */
public class app_rate_dialog extends DialogFragment {
    private static final int STARTS_BEFORE_ASKING = 5;

    public boolean showThis = false;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_rate_dialog", Context.MODE_PRIVATE);
    }

    public void getData(Context context) {
        SharedPreferences prefs = prefs(context);
        int starts = prefs.getInt("starts", 0) + 1;
        prefs.edit().putInt("starts", starts).apply();
        // With a threshold of 5, starts 1 to 4 give false and start 5 gives true. The count keeps
        // rising, so every later start also asks until done is set or later resets it.
        showThis = !prefs.getBoolean("done", false) && starts >= STARTS_BEFORE_ASKING;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final SharedPreferences prefs = prefs(requireContext());
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.rateTitle)
                .setMessage(R.string.rateText)
                .setPositiveButton(R.string.rate, (dialog, which) -> {
                    // Done is stored before the store page opens, so the dialog is not offered
                    // again once the user has gone to rate.
                    prefs.edit().putBoolean("done", true).apply();
                    ((MainActivity) requireActivity()).goToURL(
                            "https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID);
                })
                .setNeutralButton(R.string.later, (dialog, which) -> prefs.edit().putInt("starts", 0).apply())
                .setNegativeButton(R.string.never, (dialog, which) -> prefs.edit().putBoolean("done", true).apply())
                .create();
    }
}
