/*
 * Stand-in for the SMS billing SDK (not available here). It takes no payment: confirming a
 * purchase answers unpaid unless a test's own call to setPaidForTests(true) says otherwise.
 * Its dialogs ask the player, and the other calls are logged under the tag "SmsPayFactory".
 */
package billingSDK.billingDemo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.util.Log;

public class SmsPayFactory {

    public interface SmsPurchaseListener {
        void onPurchaseSucceed();

        void onPurchaseInfo(String msg);

        void onPurchaseFailed(String msg);

        void onPurchaseCanceld();
    }

    public interface SmsExitGameListener {
        void onExitGameConfirmExit();

        void onExitGameCancelExit();
    }

    private static final String TAG = "SmsPayFactory";
    private static final SmsPayFactory instance = new SmsPayFactory();
    private static boolean musicEnabled = true;
    private static boolean paid = false;

    public static void setMusicEnabled(boolean enabled) {
        musicEnabled = enabled;
    }

    public static void setPaidForTests(boolean succeeds) {
        paid = succeeds;
    }

    public static void onApplicationCreated(Application application) {
        Log.d(TAG, "onApplicationCreated " + application.getClass().getName());
    }

    public static void init(Activity activity) {
        Log.d(TAG, "init " + activity.getClass().getSimpleName());
    }

    public static SmsPayFactory getInstance() {
        return instance;
    }

    public boolean isMusicEnabled() {
        return musicEnabled;
    }

    /** The last argument is passed on by the game; this stand-in has no use for it. */
    public void pay(Activity activity, int index, final SmsPurchaseListener listener, boolean option) {
        new AlertDialog.Builder(activity)
                .setTitle("Purchase")
                .setMessage("Buy item " + index + "?")
                .setCancelable(false)
                .setPositiveButton("Pay", (dialog, which) -> {
                    if (paid) {
                        listener.onPurchaseSucceed();
                    } else {
                        listener.onPurchaseFailed("no payment taken");
                    }
                })
                .setNegativeButton("Cancel", (dialog, which) -> listener.onPurchaseCanceld())
                .show();
    }

    public void exitGame(Activity activity, final SmsExitGameListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Exit")
                .setMessage("Exit the game?")
                .setCancelable(false)
                .setPositiveButton("Exit", (dialog, which) -> listener.onExitGameConfirmExit())
                .setNegativeButton("Cancel", (dialog, which) -> listener.onExitGameCancelExit())
                .show();
    }

    public void viewMoreGames(Context context) {
        Log.d(TAG, "viewMoreGames " + context.getClass().getSimpleName());
    }

    public void onPause(Activity activity) {
        Log.d(TAG, "onPause " + activity.getClass().getSimpleName());
    }

    public void onResume(Activity activity) {
        Log.d(TAG, "onResume " + activity.getClass().getSimpleName());
    }
}
