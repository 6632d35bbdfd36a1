/*
 * Plays stream URLs one at a time on one MediaPlayer kept in listPlayer, and reports the end of
 * each track, or any failure, by notifying the listPlayer monitor. play1 prepares the player on
 * the UI thread while a second thread fetches the track info, which setTrackInfo then posts back
 * to the UI thread.
 */
package com.application.radiodom;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

// Activité qui joue les pistes que lui donne le ListPlayer
public class AudioPlayerActivity extends Activity implements MediaPlayer.OnPreparedListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
	/**
	 * Must be set before play1 runs, since play1 dereferences it on both threads.
	 */
	public ListPlayer listPlayer;

	// Joue l'URL sur le MediaPlayer (thread UI) et récupère les infos de la piste
	public void play1(final String uri) {
		System.out.println("play1 " + uri);
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					if (listPlayer.player == null) {
						listPlayer.player = new MediaPlayer();
						listPlayer.player.setOnPreparedListener(AudioPlayerActivity.this);
						listPlayer.player.setOnCompletionListener(AudioPlayerActivity.this);
						listPlayer.player.setOnErrorListener(AudioPlayerActivity.this);
					}
					// The one player is reused: reset clears the previous track so setDataSource
					// is allowed again.
					listPlayer.player.reset();
					listPlayer.player.setDataSource(uri);
					listPlayer.player.prepareAsync();
				} catch (Exception ex) {
					System.out.println("play1 failed " + ex);
					// A setup failure counts as the end of the track, so whatever waits on
					// listPlayer is not left blocked.
					onCompletion(listPlayer.player);
				}
			}
		});
		new Thread(new Runnable() {
			@Override
			public void run() {
				listPlayer.setTrackInfo(uri);
			}
		}).start();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.start();
	}

	// Piste finie : on réveille le ListPlayer pour jouer la suivante
	@Override
	public void onCompletion(MediaPlayer mp) {
		synchronized (listPlayer) {
			listPlayer.notify();
		}
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		System.out.println("onError " + what + " " + extra);
		onCompletion(mp);
		// True marks the error as handled, so MediaPlayer does not also call onCompletion and
		// notify a second time.
		return true;
	}

	// Appelé depuis un autre thread : on passe par le thread UI
	public void setTrackInfo(final String artist, final String trackName, final Bitmap image) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				((TextView) findViewById(R.id.title_view)).setText(artist + " - " + trackName);
				((ImageView) findViewById(R.id.imageonair)).setImageBitmap(image);
			}
		});
	}
}
