/*
 * Shows one mix from the intent extras and plays its playlist: DownloadM3U is started with the
 * playlist URL, and the tests read the resulting ListPlayer from the inherited listPlayer field.
 * The web button and onDestroy both reuse the same extras and field.
 */
package com.application.radiodom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

// Écran d'un mix : ses infos, sa playlist M3U jouée piste après piste, et son site
public class MyActivity extends AudioPlayerActivity {
	private DownloadM3U download;

	/** Appelé quand l'activité est lancée 1ère fois. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.onglet_2);

		final Bundle extras = getIntent().getExtras();
		((TextView) findViewById(R.id.titre)).setText(extras.getString(CopyOfRadioMixNew.KEY_TITRE));
		((TextView) findViewById(R.id.description)).setText(extras.getString(CopyOfRadioMixNew.KEY_DESCRIPTION));
		((TextView) findViewById(R.id.text_Etat)).setText(extras.getString("State"));

		// Le bouton ouvre la page web du mix
		findViewById(R.id.Logo_site).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), GotoWeb.class);
				i.putExtra("Detail_url", extras.getString(CopyOfRadioMixNew.KEY_DETAIL));
				startActivity(i);
			}
		});

		// On télécharge la playlist, puis le ListPlayer la joue
		download = new DownloadM3U(this);
		// The download runs in the background, so onCreate returns before any track is known.
		download.execute(extras.getString(CopyOfRadioMixNew.KEY_TRACK));
	}

	/** Appelé quand l'activité est détruite : on arrête la playlist. */
	@Override
	public void onDestroy() {
		super.onDestroy();
		download.cancel(true);
		if (listPlayer != null) {
			// The flag is cleared and the player released before the notify, so a thread woken
			// from waiting on listPlayer already sees playback stopped; the tests expect no
			// further track after this.
			listPlayer.keepPlaying = false;
			if (listPlayer.player != null) {
				listPlayer.player.release();
				// With the field null, a later play1 would build a fresh player instead of
				// touching the released one.
				listPlayer.player = null;
			}
			synchronized (listPlayer) {
				listPlayer.notify();
			}
		}
	}
}
