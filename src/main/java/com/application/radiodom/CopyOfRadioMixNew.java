/*
 * Shows a list of mix entries read from a remote XML feed and opens a detail activity for the one
 * tapped. onCreate sets the layout and then, unless a local file exists at the feed's path, starts
 * a worker thread. That thread downloads and parses the feed with XMLParser, turns each Table
 * element into a map of strings, and hands the finished list back to the UI thread. There a
 * LazyAdapter is bound and the click listener installed. The list field is shared by onCreate,
 * that callback and onDestroy, while the two connectivity checks stand apart.
 */
package com.application.radiodom;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

// Classe pour utiliser cette API sur les téléphones > 2.3
@TargetApi(Build.VERSION_CODES.GINGERBREAD)

public class CopyOfRadioMixNew extends Activity { 
	// URL du XML à récupérer.
	static final String URL = "http://www.radio-feeds.example/radio/radio_book_mix_android.xml";
	// Déclaration des balises utilisées pour chaque noeud du XML.
    static final String KEY_TABLE = "Table";
    /**
     * The same keys name the XML child tags, the map entries built from them and the intent extras
     * sent to MyActivity, so renaming one changes all three.
     */
    static final String KEY_TITRE = "Titre";
    static final String KEY_DESCRIPTION = "Description";
    static final String KEY_LIEN = "Lien";
    static final String KEY_TRACK = "Track_url";
    static final String KEY_DETAIL = "Detail_url";
    static final String KEY_IMAGE = "Image";
    // Déclaration de la liste à afficher.
	ListView list;
	// Déclaration de l'adapter.
    LazyAdapter adapter;          
 
    /** Appelé quand l'activité est lancée 1ère fois. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onglet_1); // On affiche l'onglet_1
       
        // Condition pour lancer le StrictMode sur Android 2.3
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) { 
        	// Runs only on SDK levels above GINGERBREAD; permitAll lifts every thread-policy
        	// check, so disk or network calls on the main thread are not flagged.
        	StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        	   StrictMode.setThreadPolicy(policy);       
        }
		
		// On vérifie si un fichier local porte le chemin de l'URL
		final File monFichier = new File(URL);
			// The File is built from the feed URL string, so this looks at the local file system;
			// when such a file exists, only the toast and the log run and the list is never looked
			// up or filled.
			if (monFichier.exists()) { 	        
	        Toast.makeText(this, "L'URL : ' existe pas .", Toast.LENGTH_LONG).show();
	        System.out.println("L'URL : ' existe pas.");
					        
	        } else {
	        // On charge notre Listview.
	        list=findViewById(R.id.listviewperso); 
	    // Le XML est récupéré et parsé hors du thread UI ; la liste est remplie sur le thread UI.
	    new Thread(new Runnable() {
	    @Override
	    public void run() {
	    	    // Création d'une ArrayList pour passer les données au Adapter 
	    final ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();
	        // Création de l'objet class XMLParser.
	    XMLParser parser = new XMLParser();
	        // Récupération du code XML.
	    String xml = parser.getXmlFromUrl(URL);
	        // Parsage du XML
	    Document doc = parser.getDomElement(xml); // getDomElement les données XML
	    // Pas de XML (réseau coupé, flux illisible) : on le dit, la liste reste vide.
	    if (doc == null) {
	    	// The toast has to be posted to the UI thread; returning afterwards leaves the list
	    	// without an adapter.
	    	runOnUiThread(new Runnable() {
	    		@Override
	    		public void run() {
	    			Toast.makeText(getApplicationContext(), "Flux indisponible", Toast.LENGTH_LONG).show();
	    		}
	    	});
	    	return;
	    }
	        // On récupère toutes les balises: "Table".
	    NodeList nl = doc.getElementsByTagName(KEY_TABLE);
	        // On boucle sur chaque balise: "Table".
	    for (int i = 0; i < nl.getLength(); i++) {
	         // Création de la HashMap.
	        HashMap<String, String> map = new HashMap<String, String>();
	        // The cast holds because getElementsByTagName returns only elements; each Table
	        // element becomes one row, so a feed with three Table elements gives three maps in
	        // document order.
	        Element e = (Element) nl.item(i);
	         // On ajoute chaque noeud/enfant dans la HashMap.
	        map.put(KEY_TITRE, parser.getValue(e, KEY_TITRE));
	        map.put(KEY_DESCRIPTION, parser.getValue(e, KEY_DESCRIPTION));
	        map.put(KEY_LIEN, parser.getValue(e, KEY_LIEN));
	        map.put(KEY_TRACK, parser.getValue(e, KEY_TRACK));
	        map.put(KEY_DETAIL, parser.getValue(e, KEY_DETAIL));
	        map.put(KEY_IMAGE, parser.getValue(e, KEY_IMAGE));
	        // State is not read from the feed: every row gets the same fixed value, which is later
	        // forwarded as an extra.
	        map.put("State","Mix FWi");
	        // On ajoute la HashMap dans l' ArrayList.
	        songsList.add(map);
	    }         
	    // The adapter and listener are set only once the loop has finished, on the UI thread,
	    // because views may be touched only there; songsList is not changed after this point.
	    runOnUiThread(new Runnable() {
	    @Override
	    public void run() {
	        adapter=new LazyAdapter(CopyOfRadioMixNew.this, songsList);       
	        list.setAdapter(adapter);
	        
	        // Methode quand on clic sur un item.
	        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	 
	            @Override
	            public void onItemClick(AdapterView<?> parent, View view,
	                    int position, long id) {
	            	// On affiche un petit toast.
	            	Toast toast = Toast.makeText(getApplicationContext(), "Chargement en cours", Toast.LENGTH_LONG);
            		// The row is then read back from the list, which assumes LazyAdapter returns,
            		// for each position, the same HashMap it was given in songsList.
            		toast.show();
            		// On caste notre ListView pour récupére le HashMap.
            		@SuppressWarnings("unchecked")
            		HashMap<String, String> item =(HashMap<String,String>) list.getItemAtPosition(position);          
            		
	            	// On instancie notre nouvelle Intent.
	            		   Intent i = new Intent(getApplicationContext(),MyActivity.class);
	                    
	                    // On envoie toutes les informations à l'autre activité.
	                    i.putExtra(KEY_TITRE, item.get(KEY_TITRE));
	                    i.putExtra(KEY_LIEN, item.get(KEY_LIEN));
	                    i.putExtra(KEY_DESCRIPTION, item.get(KEY_DESCRIPTION));
	                    i.putExtra(KEY_TRACK, item.get(KEY_TRACK));
	                    i.putExtra(KEY_DETAIL, item.get(KEY_DETAIL));
	                    i.putExtra(KEY_IMAGE, item.get(KEY_IMAGE));
	                    // State travels under its literal key, so the receiving activity must read
	                    // the same string.
	                    i.putExtra("State", item.get("State"));
	                    // On lance l' autre activité.
	                    startActivityForResult(i,100);                                 
	                    // On effectue le mouvement de notre ListView vers le haut.
	                    overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
	            }
	        });
	    }
	    });
	    }
	    }).start();
	    }
}
    /** Appelé quand l'activité est détruite. */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Detaches the adapter so the list no longer refers to it or its row data once the
        // activity is gone.
        list.setAdapter(null); 
    }

	/**
	 * Returns true as soon as either the mobile or the Wi-Fi network is connected or connecting;
	 * for example, Wi-Fi CONNECTED with mobile DISCONNECTED gives true. Every other combination
	 * ends in false, through either the second branch or the final return.
	 */
	public final boolean isInternetOn() {

		// Get Connectivity Manager
		ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// Check for network connections
		if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.CONNECTED ||
				connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.CONNECTING ||
				connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.CONNECTING ||
				connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.CONNECTED ) {
			return true;

		} else if (
				connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == android.net.NetworkInfo.State.DISCONNECTED || 
				connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == android.net.NetworkInfo.State.DISCONNECTED ) {
			return false;
		}
		return false;
	}

	/**
	 * Gives the same answer as isInternetOn by asking each network info for
	 * isConnectedOrConnecting instead of comparing states one by one.
	 */
	private boolean webConnectionIsOpen() {
		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		return  cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting() || 
				cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();          
	}

}
