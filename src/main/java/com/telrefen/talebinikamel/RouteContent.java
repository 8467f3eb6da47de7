/*
 * Builds the menu entries from an XML asset picked by the stored language: "routs.xml" for "fa"
 * and "enrouts.xml" for any other value. The XML goes through an XmlPullParser into a Route built
 * from the static MainMenuActivty.mContext, so that context must be set before the call. The
 * Route's parallel Id, MediaName and MediaIcon lists are then combined index by index into
 * RouteModel objects. Parse and IO errors are only printed, and the list is built from whatever
 * the Route holds at that point.
 */
package com.telrefen.talebinikamel;

import com.telrefen.talebinikamel.Utilities.PreferenceManager;
import com.telrefen.talebinikamel.activity.MainMenuActivty;
import com.telrefen.talebinikamel.model.Route;
import com.telrefen.talebinikamel.model.RouteModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class RouteContent {
    /**
     * Static state shared by every caller; each call replaces route with a fresh Route.
     */
    static Route route;
    static ArrayList<Integer> id;
    static ArrayList<String> Name;
    static ArrayList<String> Icon;


    public static ArrayList<RouteModel> getDummyModelList() {

        route = new Route(MainMenuActivty.mContext);

        try {
            XmlPullParserFactory pullParserFactory;

            pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();
            InputStream in_s;
            if (PreferenceManager.getInstance(MainMenuActivty.mContext).getCurrentLanguage().equals("fa")){
                in_s = MainMenuActivty.mContext.getAssets().open("routs.xml");
            }else {
                in_s = MainMenuActivty.mContext.getAssets().open("enrouts.xml");
            }
            // Namespace processing is turned off, and the null encoding passed to setInput lets
            // the parser detect the encoding itself.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(in_s, null);

            route.parseXML(parser);
            in_s.close();


        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Name = new ArrayList<>();
        Icon = new ArrayList<>();

        ArrayList<RouteModel> modelList = new ArrayList<>();
        // MediaName sets the count, so Id and MediaIcon must each have at least as many entries,
        // or get throws.
        for (int i = 0; i < route.MediaName.size(); i++) {
            modelList.add(new RouteModel(route.Id.get(i), route.MediaName.get(i), route.MediaIcon.get(i)));
        }


        return modelList;
    }
}
