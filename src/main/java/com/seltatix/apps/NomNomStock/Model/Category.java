/*
 * Menu category model that Parceler can carry. It is built empty, or from a JSON object that
 * supplies id, name and description, an optional items array turned into Item objects, and an
 * images array from which one URL is picked.
 */
package com.seltatix.apps.NomNomStock.Model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcel;

@Parcel
public class Category{

    public String id;
    public String name;
    public String description;
    public String imageURL;
    public List<Item> items;

    public Category(){
    }

    public String getDescription() {
        return description;
    }

    public String getId() {

        return id;
    }

    public String getImageURL() {
        return imageURL;
    }

    public List<Item> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }
    public Category(JSONObject category) throws JSONException{
        id = category.getString("id");
        name = category.getString("name");
        description = category.getString("description");
        // items stays null when the key is absent or JSON null. Otherwise each array element
        // becomes an Item.
        if (!category.isNull("items")){
            items = new ArrayList<>();
            JSONArray itemArr = category.getJSONArray("items");
            for(int i = 0; i < itemArr.length(); i++){
                items.add(new Item(itemArr.getJSONObject(i)));
            }
        }
        // images is required, since getJSONArray throws JSONException when it is missing. The
        // first entry whose type is exactly mobile-app sets imageURL, which stays null if no entry
        // matches.
        JSONArray images = category.getJSONArray("images");
        for(int i = 0; i < images.length(); i++){
            if(images.getJSONObject(i).getString("type").equals("mobile-app")){
                imageURL = images.getJSONObject(i).getString("url");
                break;
            }
        }
    }
}
