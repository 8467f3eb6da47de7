/*
 * Loads a language-dependent XML asset and pulls route entries out of it with an XmlPullParser.
 * The string constructor opens routs.xml when the saved language is "fa" and enrouts.xml
 * otherwise, then passes the parser to parseXML. parseXML rebuilds MediaName, MediaIcon and Id and
 * collects one Models object per route element into routeItems. The Context constructor only
 * stores the context and leaves every list null until parseXML runs.
 */
package com.telrefen.talebinikamel.model;

import android.content.Context;

import com.telrefen.talebinikamel.Utilities.PreferenceManager;
import com.telrefen.talebinikamel.activity.MainMenuActivty;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class Route {
    ArrayList<Models> routeItems;
    public ArrayList<String> MediaName;
    public ArrayList<String> MediaIcon;
    public ArrayList<Integer> Id;

    Context context;
    public Route(Context con) {
        context= con;
    }

    /**
     * nameXML is ignored; the context comes from MainMenuActivty.mContext, which must be set
     * first. Parse and read errors are only printed, so the lists may be null or partly filled
     * afterwards.
     */
    public Route(String nameXML) {
        context = MainMenuActivty.mContext;
        try {
            XmlPullParser parser ;
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            parser = factory.newPullParser();
            InputStream xmlFile;
            String currentLang = PreferenceManager.getInstance(MainMenuActivty.mContext).getCurrentLanguage();

                 if (currentLang.equals("fa")) {
                xmlFile = context.getAssets().open("routs.xml");
                 } else {
                     xmlFile = context.getAssets().open("enrouts.xml");
                 }

            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(xmlFile, null);
            parseXML(parser);
            xmlFile.close();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call starts new lists. MediaName and MediaIcon skip values already present, while Id
     * keeps every id; two routes sharing a Name give one MediaName entry but two routeItems and
     * two Id entries.
     */
    public void parseXML(XmlPullParser parser) throws XmlPullParserException, IOException
    {
        int eventType = parser.getEventType();
        Models currentRoute = null;
        MediaName = new ArrayList<String>();
        MediaIcon = new ArrayList<String>();
        MediaName.clear();
        MediaIcon.clear();
        Id = new ArrayList<Integer>();
        Id.clear();
        while (eventType != XmlPullParser.END_DOCUMENT){
            String name = null;
            switch (eventType){
                case XmlPullParser.START_DOCUMENT:
                    routeItems = new ArrayList();
                    break;
                case XmlPullParser.START_TAG:
                    name = parser.getName();
                    // Tags match without regard to case. Name, id and Pic count only once a route
                    // start tag has set currentRoute.
                    if (name.equalsIgnoreCase("route")){
                        currentRoute = new Models();
                    } else if (currentRoute != null){
                        if (name.equalsIgnoreCase("Name")){


                            // nextText leaves the parser on the matching end tag, so the loop
                            // never sees that end event.
                            currentRoute.Name= parser.nextText();
                            if (!MediaName.contains(currentRoute.Name)){
                                MediaName.add(currentRoute.Name);
                            }

                        } else if (name.equalsIgnoreCase("id")) {

                            // Non-numeric text makes Integer.valueOf throw NumberFormatException,
                            // which neither this method nor the constructor catches.
                            currentRoute.id = Integer.valueOf(parser.nextText());

                            try {
                                Id.add(currentRoute.id);
                            } catch (Exception ex){

                            }

                        } else if (name.equalsIgnoreCase("Pic")){
                            currentRoute.Pic= parser.nextText();
                            if (!MediaIcon.contains(currentRoute.Pic)) {
                                MediaIcon.add(currentRoute.Pic);
                            }
                        }
                    }
                    break;


                case XmlPullParser.END_TAG:
                    name = parser.getName();
                    // routeItems is created only on START_DOCUMENT, so the parser passed in must
                    // not have been advanced yet.
                    if (name.equalsIgnoreCase("route") && currentRoute != null){
                        routeItems.add(currentRoute);
                    }
            }
            eventType = parser.next();
        }
    }

}
