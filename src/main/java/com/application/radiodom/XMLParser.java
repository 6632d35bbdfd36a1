/*
 * Fetches a feed as text, parses it into a DOM document and reads element text by tag name. No
 * step throws: a failed fetch or parse gives null, so callers must check each result.
 */
package com.application.radiodom;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XMLParser {

	// Récupère le XML à l'URL (java.net.URL : le proxy de la JVM s'applique)
	public String getXmlFromUrl(String url) {
		String xml = null;
		try {
			InputStream in = new URL(url).openStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buff = new byte[1024];
			int nread;
			while ((nread = in.read(buff)) != -1) {
				out.write(buff, 0, nread);
			}
			in.close();
			// The whole body is decoded as UTF-8, whatever the server declares.
			xml = out.toString("UTF-8");
		} catch (Exception ex) {
			System.out.println("getXmlFromUrl failed " + ex);
		}
		return xml;
	}

	// Parse le XML en Document DOM
	public Document getDomElement(String xml) {
		// A null xml from a failed fetch also lands in the catch, so the two calls can be chained.
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml)));
		} catch (Exception ex) {
			System.out.println("getDomElement failed " + ex);
			return null;
		}
	}

	// Texte de la première balise "str" de l'élément, "" s'il n'y en a pas
	public String getValue(Element item, String str) {
		NodeList n = item.getElementsByTagName(str);
		if (n.getLength() == 0) return "";
		// Tags are matched among all descendants, not only direct children; with several matches
		// the first in document order wins.
		return n.item(0).getTextContent();
	}
}
