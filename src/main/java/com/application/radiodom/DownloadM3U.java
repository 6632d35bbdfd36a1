/*
 * Downloads an M3U playlist off the UI thread and starts playing it. doInBackground fetches only
 * the first URL argument, keeps every non-blank, non-comment line in URL-decoded form and returns
 * them in order, or null on any failure. onPostExecute then either shows a toast or hands the
 * array to a new ListPlayer on its own thread, which registers itself with the activity.
 */
package com.application.radiodom;

import android.net.Uri;
import android.os.AsyncTask;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.Vector;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

	public class DownloadM3U extends AsyncTask<String,Void,String[]> {
		private AudioPlayerActivity activity;
	    TextView txtTitle;
	    TextView txtArtist;
		public DownloadM3U(AudioPlayerActivity activity){
			System.out.println("downloadbbfgt ");
			this.activity=activity;
		}

		@Override
		protected String[] doInBackground(String... url) {
			System.out.println("downloadbbfgt "+url);
			BufferedReader reader=null;
			Vector<String> lines=new Vector<String>();
			String line; 
			System.out.println("Avant HttpClient "+lines);
			try{
			//On mets l'URL en mémoire
			System.out.println("Try HttpClient ");
			HttpClient c=new DefaultHttpClient();
			System.out.println("Try HttpClient "+c);
			HttpGet get=new HttpGet();
			System.out.println("Try HttpClient "+get);
			get.setURI(new URI(url[0]));
			HttpResponse resp=c.execute(get);
			System.out.println("response + request"+resp+"+"+get);
			// Any status other than 200 becomes an IOException, so it ends in the same catch and
			// null result as network or URI errors.
			if(resp.getStatusLine().getStatusCode()!=HttpStatus.SC_OK) throw new IOException("HTTP "+resp.getStatusLine());
			reader=new BufferedReader(new InputStreamReader(resp.getEntity().getContent()));
			//On parse l'URL avec un Buffer
			System.out.println("In Buff "+reader);	
			while((line=reader.readLine())!=null){
				System.out.println("Try boucle While "+line);
				line=line.trim();
				//On nomalise pour les url
				System.out.println("line.trim() "+line);
				if (line.equals("")) continue;
				if (line.charAt(0)=='#') continue;					
				line=Uri.decode(line); 
				lines.add(line);  
			}
			reader.close();
			//On retourne les URL de la playlist
				return lines.toArray(new String[0]);
			} catch(Exception ex){
				System.out.println("Catch Exception "+ex);
			} finally{ 
				System.out.println("Finally ");
				try{					
					if(reader!=null)reader.close();
					
				} catch(IOException ex){
					System.out.println("Catch Exception finally "+ex);
					ex.printStackTrace();
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String[] urls){

			System.out.println("onPostExecute "+urls);
			// Téléchargement raté : on le dit, et aucune playlist n'est jouée
			if(urls==null){
				Toast.makeText(activity,"Playlist indisponible",Toast.LENGTH_LONG).show();
				return;
			}
			new Thread(new ListPlayer(activity,urls)).start();
		}
	}
