/*
 * Downloads a web page whose URL is the first task parameter on an AsyncTask background thread,
 * then scrapes it into a list of New entries. The body is read line by line into one string and
 * parsed with Jsoup. Each article element directly under the page's first section becomes one
 * entry with a title, link, image, modification text and content. A non-200 response or any
 * exception while downloading yields null, while a page without a section yields an empty list.
 */
package com.velvenex.asturfutbol.model;

import android.os.AsyncTask;

import com.velvenex.asturfutbol.model.entities.New;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class RESTReadNews extends AsyncTask<String, Void, List<New>> {

    @Override
    protected List<New> doInBackground(String... params) {
        
        List<New> news = new ArrayList<>();
        
        String result = "";
        URL url;
        HttpURLConnection connection = null;
        
        try {
            
            url = new URL(params[0]);
            
            connection = (HttpURLConnection) url.openConnection();

            // Any status other than 200 ends the task with null before the body is read, so
            // callers must tell null apart from an empty list.
            if (connection.getResponseCode() != 200) return null;
            
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));

            StringBuilder response = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line breaks, so a newline is appended after each line.
                response.append(line).append('\n');
            }
            
            reader.close();
            result = response.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Disconnecting also closes the stream the reader wraps, when reading failed.
            if (connection != null) connection.disconnect();
        }
        
        Document document = Jsoup.parse(result, "UTF-8");
        
        if(document == null) return news;
        Element section = document.select("section").first();
        if(section == null) return news;

        // Only direct children named article are used; articles nested deeper inside the section
        // are never visited.
        for(Element article: section.children()) {
            if(article.tagName().equals("article")) {
                New feNew = new New();
                Element heading = article.select("h2").first();
                Element link = heading == null ? null : heading.select("a").first();
                if (link != null) {
                    feNew.setTitle(link.html());
                    feNew.setUrlNew(link.attr("href"));
                }
                // Elements.attr returns the src of the first matched img that has one, or an empty
                // string when the article has no image.
                feNew.setImagen(article.select("img").attr("src"));
                // select matches div elements at any depth in the article. className must equal
                // the whole class attribute, so a div with class "entry clearfix extra" would not
                // supply content.
                for(Element subDiv: article.select("div")) {
                    if(subDiv.className().equals("postmeta") && subDiv.children().size() > 0
                            && subDiv.child(0).children().size() > 0
                            && subDiv.child(0).child(0).children().size() > 0) {
                        feNew.setModified(subDiv.child(0).child(0).child(0).html());
                    }
                    if(subDiv.className().equals("entry clearfix")) {
                        feNew.setContent(subDiv.child(0).html());
                    }
                }
                news.add(feNew);
            }
        }

        return news;
    }
}
