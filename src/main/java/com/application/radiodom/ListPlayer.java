/*
 * Plays a playlist track by track through the activity and fetches title, artist and image for a
 * track. The constructor registers the instance as activity.listPlayer. run calls play1 for each
 * URI and then blocks on this object, so other code must call notify on it to move on. Setting
 * keepPlaying to false ends the loop only at the next check, after a wake-up.
 */
package com.application.radiodom;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;

public class ListPlayer implements Runnable{
	public String uris[]; 
	public AudioPlayerActivity activity;
	public MediaPlayer player;
	public boolean keepPlaying=true;
	public ListPlayer(AudioPlayerActivity activity,String uris[]){     
		this.uris=uris;

		this.activity=activity;
		activity.listPlayer=this;
	} 
	
	// Joue chaque URL l'une après l'autre; on attend notify() entre deux pistes
	@Override
	public void run(){ 		
		for(String uri:uris){
			if(!keepPlaying) break;
			if (uris.length >= 2) {
				System.out.println("About to play "+uris[uris.length -1 ]);
				System.out.println("About to play "+uris[uris.length -2 ]);
				System.out.println("About to play 0 "+uris[0]);
				System.out.println("About to play 1 "+uris[1]);
			}
			activity.play1(uri);
			synchronized(this){
				try{
					// An exception while waiting, such as an interrupt, is only logged, and the
					// loop goes on to the next URI.
					this.wait();
				}catch(Exception ex){
					System.out.println("play failed "+ex.toString());
				}
			}
		}
	} 
	public void setTrackInfo(String uri){   
		System.out.println("setTrackInfo "+uri);
		String parts[]=uri.split("/");
		System.out.println("String[] parts "+uri.split("/"));
		String trackNameExt=parts[parts.length - 1];
		System.out.println("trackNameExt "+parts[parts.length - 1]);
		String trackName=trackNameExt.split("[.]")[0];
		System.out.println("trackName "+trackNameExt.split("[.]")[0]); 
		String artist=parts[parts.length - 2];
		System.out.println("Track info "+trackName+" plus "+parts[parts.length - 2]);
		StringBuffer result=new StringBuffer();  
		System.out.println("parts.length "+parts.length);
		if (parts.length > 0 ) {
			result.append(parts[0]);
			System.out.println("result.append(parts[0]) "+parts[0]);
			for (int i=1; i < parts.length; i++) {
				System.out.println("result.append(/) "+result);
				result.append("/");
				System.out.println("result.append(parts[i]) "+parts[i]);
				result.append(parts[i]);
				
			} 
		} 
		
		BufferedInputStream reader=null;
		ByteArrayOutputStream imageStream=new ByteArrayOutputStream();
		int count=0;
		try{
			// The rejoined parts match the URI except for trailing slashes, which split drops.
			// They are percent-encoded except for ':' and '/', and the bytes read from that
			// address are decoded as the image.
			URL url=new URL(Uri.encode(result.toString(),":/"));
			System.out.println("Opening stream "+url.toString());
			reader=new BufferedInputStream(url.openStream());
			byte[] buff=new byte[1024];
			int nread;
			while((nread=reader.read(buff,0,buff.length))!=-1){
				imageStream.write(buff,0,nread);
				count+=nread;
			} 
		}catch(Exception ex){  
			System.out.println("Image failed "+ex.toString());
		}finally{
			try{
				if(reader!=null)reader.close();
			}catch(IOException ex){
				System.out.println("Image close failed "+ex.toString());
			}
		}
		// If the read failed, count is 0 and decodeByteArray returns null, so a null image is
		// passed on.
		final Bitmap image=BitmapFactory.decodeByteArray(imageStream.toByteArray(),0,count);
		new Thread(new Runnable(){
			@Override
			public void run(){
				activity.setTrackInfo(artist,trackName,image);	
			}
		}).start();
	}
}
