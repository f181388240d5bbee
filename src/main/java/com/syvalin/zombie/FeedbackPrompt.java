/*
 * Shows the rating and feedback dialogs and turns the player's button choices into game flags or
 * outgoing intents. Answering the like dialog either way sets the game's has-shown-like flag: yes
 * chains into the rate dialog and no chains into the email-feedback dialog. The rate dialog stores
 * whether to remind the player later, and its rate button opens the store page. Every dialog is
 * built on the given context, so callers run these methods on the UI thread, as MainActivity does
 * with runOnUiThread.
 */
package com.syvalin.zombie;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.syvalin.zombie.main.SuperZombie;
import com.syvalin.zombie.main.Text;

public class FeedbackPrompt {
	/**
	 * Store page opened by the rate button through open.
	 */
	public static final String STORE_URL = "https://play.google.com/store/apps/details?id=com.syvalin.zombie";
	private Context context;
	private SuperZombie game;
	
	public FeedbackPrompt(Context ctx, SuperZombie g) {
		context = ctx;
		game = g;
	}
	
	public void showLikeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		// Non-cancelable, so back or outside taps cannot close it without a choice that would
		// leave the flags unchanged.
		builder.setCancelable(false);
		builder.setIcon(R.drawable.ic_heart);
		builder.setTitle(Text.likeDialogTitle);
		builder.setPositiveButton(Text.likeDialogBtnYes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				showRateDialog();
				// The flag is set in both branches, so the like question is not asked again
				// whichever answer is given.
				game.setHasShowDialogLike(true);
			}
		});
		builder.setNegativeButton(Text.likeDialogBtnNo, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				showEmailFeedbackDialog();
				game.setHasShowDialogLike(true);
			}
		});
		builder.show();
	}
	
	public void showRateDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setCancelable(false);
		builder.setIcon(R.drawable.ic_star);
		builder.setTitle(Text.rateDialogTitle);
		builder.setMessage(Text.rateDialogMsg);
		builder.setPositiveButton(Text.rateDialogBtnRate, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Rating and declining both clear the reminder; only the remind button sets it,
				// which lets MainActivity.onLevelCompleted offer this dialog again later.
				game.setRemindToRate(false);
				open(STORE_URL);
			}
		});
		builder.setNeutralButton(Text.rateDialogBtnNo, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				game.setRemindToRate(false);
			}
		});
		builder.setNegativeButton(Text.rateDialogBtnRemind, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				game.setRemindToRate(true);
			}
		});
		builder.show();
	}
	
	public void showEmailFeedbackDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setCancelable(false);
		builder.setTitle(Text.emailFeedbackDialogTitle);
		builder.setMessage(Text.emailFeedbackDialogMsg);
		builder.setPositiveButton(Text.emailFeedbackDialogBtnYes, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				sendEmailFeedback();
			}
		});
		builder.setNegativeButton(Text.emailFeedbackDialogBtnNo, new DialogInterface.OnClickListener() {
			// Declining only closes the dialog and records nothing.
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		builder.show();
	}
	
    public void sendEmailFeedback() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@studio.example" });
        // Subject and body are left empty for the user to fill in; the message/rfc822 type limits
        // the chooser to apps that handle email.
        i.putExtra(Intent.EXTRA_SUBJECT, "");
        i.putExtra(Intent.EXTRA_TEXT, "");
        i.setType("message/rfc822");
        context.startActivity(Intent.createChooser(i, Text.chooseEmailClient));
    }
	
	/**
	 * Hands the URI to whichever app handles ACTION_VIEW for it.
	 */
	private void open(String url) {
		Intent launchBrowser = new Intent(Intent.ACTION_VIEW);
		launchBrowser.setData(Uri.parse(url));
		context.startActivity(launchBrowser);
	}
}
