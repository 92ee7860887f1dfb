/*
 * Gives game code static access to Android features through one stored activity: a quit prompt,
 * app version lookup, toasts, clipboard copy and paste, and a share chooser. init must run first,
 * because every method except getIsLink reads _unityActivity. share calls copy before opening the
 * chooser, so sharing also puts the link on the clipboard and shows a toast.
 */
package com.common.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import word.search.cookies.puzzle.game.UnityPlayerActivity;

public class SDKHelper {
    /**
     * Set by init and held statically for the rest of the process.
     */
    private static Activity _unityActivity;
    public static boolean isLink = false;

    public static void init(UnityPlayerActivity unityActivity) {
        _unityActivity = unityActivity;
    }

    public static void exitGame() {
        Log.d(Global.TAG, "exitGame -------------------> 1");
        // 消息对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(_unityActivity);
        // 消息框标题
        builder.setTitle("TIPS");
        // 消息框提示内容
        builder.setMessage("Are you going to quit the game?");
// 消息框消极按钮，点击关闭对话框
        builder.setNegativeButton("NO", null);
        // 消息框积极按钮，点击将应用退到后台
        builder.setPositiveButton("YES", (dialog, which) -> {
            // Sends the whole task to the background instead of finishing the activity, so the
            // game stays alive behind other apps.
            _unityActivity.moveTaskToBack(true);
        });
        // 消息框显示
        builder.show();

        Log.d(Global.TAG, "exitGame -------------------> 2");
    }

    public static String getVersionCode() {
        String verCode = "";
        PackageManager packageManager = _unityActivity.getPackageManager();
        try {
            // Appending the int to an empty string turns it into text, so code 12 returns "12"; if
            // the package lookup fails, the empty string is returned.
            verCode += packageManager.getPackageInfo(_unityActivity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verCode;
    }

    public static String getVersionName() {
        String verName = "";
        PackageManager packageManager = _unityActivity.getPackageManager();
        try {
            // The empty-string fallback applies only when the lookup throws; otherwise whatever
            // versionName holds is returned.
            verName = packageManager.getPackageInfo(_unityActivity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

    public static boolean getIsLink() {
        return isLink;
    }

    public static void showToast(String message, int gravity)
    {
        Toast toast = Toast.makeText(_unityActivity,message,Toast.LENGTH_LONG);
        // Only 1 centres the toast; any other value keeps the platform's default position.
        if(gravity == 1)
        {
            toast.setGravity(Gravity.CENTER,0,0);
        }
        toast.show();
    }

    public static void share(String link, String title) {
        copy(link, "Share Content Copied!");
        Log.d(Global.TAG, "share -------------------> " + link);
        Intent textIntent = new Intent(Intent.ACTION_SEND);
        textIntent.setType("text/plain");
        textIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        textIntent.putExtra(Intent.EXTRA_TEXT, link);
        textIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        _unityActivity.startActivity(Intent.createChooser(textIntent, "Share"));
    }

    public static void copy(String link, String toast) {
        Log.d(Global.TAG, "copy -------------------> " + link);
        ClipboardManager clipboard = (ClipboardManager) _unityActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link serves as both the clip's label and its text.
        ClipData clip = ClipData.newPlainText(link, link);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(_unityActivity, toast , Toast.LENGTH_LONG).show();
    }

    public static String paste() {
        ClipboardManager clipboard = (ClipboardManager) _unityActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns an empty string when the clipboard holds nothing or its primary clip is not
        // plain text.
        if (!(clipboard.hasPrimaryClip() && clipboard.getPrimaryClipDescription().hasMimeType("text/plain")))
            return "";
        ClipData clip = clipboard.getPrimaryClip();
        // Only the first item of a multi-item clip is read.
        ClipData.Item item = clip.getItemAt(0);
        CharSequence text = item.getText();
        // An item can carry no text, so this keeps the result non-null for callers.
        if (text == null) {
            return "";
        }
        return text.toString();
    }
}
