/*
 * Opens the Detail_url passed in the intent extras inside a WebView. When the extras or that key
 * are missing, the literal string Error is loaded instead, and the chosen value is first shown in
 * a toast. The nested client keeps link navigation inside the same WebView.
 */
package com.application.radiodom;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.google.ads.InterstitialAd;

public class GotoWeb extends Activity{
	WebView webview;
	private String detail_url;
	 private InterstitialAd interstitial;
	 private String MY_INTERSTITIAL_UNIT_ID = "YOUR_INTERSTITIAL_UNIT_ID";

	/** Appelé quand l'activity est lancée 1ère fois. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goto_web); //On affiche le layout goto_web.xml
        
        Bundle objetBundle  = this.getIntent().getExtras();
        // Code d'erreur si l'on a pas de lien internet. 
		 if ((objetBundle != null) && (objetBundle.containsKey("Detail_url"))) {
			 System.out.println("test blocus 2 ");
			 detail_url = this.getIntent().getExtras().getString("Detail_url");
		  } else {
			  detail_url = "Error";
		  }
		  System.out.println(detail_url);
		  Toast.makeText(getBaseContext(), detail_url, Toast.LENGTH_LONG).show();
		 
		 
		  webview = findViewById(R.id.webview);
	      webview.setWebViewClient(new myWebViewClient());
	      webview.getSettings().setJavaScriptEnabled(true);
	      // JavaScript is allowed for the loaded pages, while file access is turned off.
	      webview.getSettings().setAllowFileAccess(false);
	      webview.loadUrl(detail_url);
    }
    
    
    
    private class myWebViewClient extends WebViewClient {
        
    	/** Quand l'on clic sur un lien, la page est chargée dans le webview. */
    	  @Override
    	  public boolean shouldOverrideUrlLoading(WebView view, String url) {
    	    // Returning true tells the WebView the load was handled here, so no external browser
    	    // is started.
    	    view.loadUrl(url);
    	    return true;
	}

    }


}
