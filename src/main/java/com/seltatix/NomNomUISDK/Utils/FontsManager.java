/*
 * Lazily created singleton that loads typefaces from the app's assets and holds them through weak
 * references, so an unused typeface can be collected and is loaded again on a later request.
 */
package com.seltatix.NomNomUISDK.Utils;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class FontsManager {
    static FontsManager instance;
    private HashMap<String, WeakReference<Typeface>> typefaceCache = new HashMap<>();
    private FontsManager(){

    }
    public static FontsManager getInstance(){
        if(instance == null){
            instance = new FontsManager();
        }
        return instance;
    }
    public Typeface getFont(Context mContext,String fontPath){
        WeakReference<Typeface> weakTypeFace = typefaceCache.get(fontPath);
        Typeface typeface = null;
        if(weakTypeFace != null)
            typeface = weakTypeFace.get();

        if(typeface == null) {
            // Everything up to the last slash is dropped and the name is read from the fonts
            // folder, e.g. custom/Brand.ttf loads fonts/Brand.ttf.
            String key = fontPath.replaceAll(".+/", "");
            typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + key);
            typefaceCache.put(key, new WeakReference<Typeface>(typeface));
        }
        return typeface;
    }
}
