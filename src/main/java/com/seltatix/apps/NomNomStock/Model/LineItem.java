/*
 * Represents one cart or menu line with id, text, price, quantity, calories, image URL and chosen
 * options, built from JSON or from an Item. The JSON constructor folds priced modifiers into the
 * line's price, and commaSeparatedChoices turns the options into a display string.
 */
package com.seltatix.apps.NomNomStock.Model;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

import rx.functions.Func1;

public class LineItem
{
	public String id;
	public String name;
	public String description;
	public double price;
	public int quantity;
	public String calories;
	public String imageURL;
	public List<Option> options;

	public LineItem(JSONObject jsonItem) throws JSONException
	{
		// Each key is read only when present and not JSON null; absent keys leave Java defaults
		// (null, 0 or 0.0).
		if (jsonItem.has("id") && !jsonItem.isNull("id"))
		{
			id = jsonItem.getString("id");
		}
		if (jsonItem.has("name") && !jsonItem.isNull("name"))
		{
			name = jsonItem.getString("name");
		}
		// Lowercase "description" wins; "Description" is used only when the lowercase key is
		// missing or null.
		if (jsonItem.has("description") && !jsonItem.isNull("description"))
		{
			description = jsonItem.getString("description");
		}
		else if (jsonItem.has("Description") && !jsonItem.isNull("Description"))
		{
			description = jsonItem.getString("Description");
		}
		if (jsonItem.has("price") && !jsonItem.isNull("price"))
		{
			price = jsonItem.getDouble("price");
		}
		if (jsonItem.has("calories") && !jsonItem.isNull("calories"))
		{
			calories = jsonItem.getString("calories");
		}
		if (jsonItem.has("images") && !jsonItem.isNull("images"))
		{
			JSONArray jsonImages = jsonItem.getJSONArray("images");
			for (int count = 0; count < jsonImages.length(); count++)
			{
				// Takes the URL of the first image whose type is "mobile-app"; imageURL stays null
				// if none matches, and an image without "type" throws JSONException.
				if (jsonImages.getJSONObject(count).getString("type").equals("mobile-app"))
				{
					imageURL = jsonImages.getJSONObject(count).getString("url");
					break;
				}
			}
		}
		if (jsonItem.has("quantity") && !jsonItem.isNull("quantity"))
		{
			quantity = jsonItem.getInt("quantity");
		}
		// Runs after the base price is read, because each priced modifier is added on top of it.
		if (jsonItem.has("modifiers") && !jsonItem.isNull("modifiers"))
		{
			JSONArray jsonOptions = jsonItem.getJSONArray("modifiers");
			options = new ArrayList<>();
			for (int count = 0; count < jsonOptions.length(); count++)
			{
				options.add(new Option(jsonOptions.getJSONObject(count)));
				// Only modifiers with positive quantity and price add to the base price, so 5.00
				// plus 2 × 0.75 gives 6.50; a modifier missing either key throws JSONException.
				if(jsonOptions.getJSONObject(count).getInt("quantity") > 0 && jsonOptions.getJSONObject(count).getDouble("price") > 0){
					// Rounds after each addition; Locale.US keeps the decimal separator a period,
					// so Double.parseDouble can read the formatted text back.
					price = price + (jsonOptions.getJSONObject(count).getInt("quantity") * jsonOptions.getJSONObject(count).getDouble("price"));
					//round to 2 decimal places
					price=Double.parseDouble(new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US)).format(price));
				}
			}
		}
	}

	/**
	 * Adds "(xN)" to names with quantity above 1, drops any name containing "none" in any case,
	 * and joins the rest with ", "; options Cheese, Bacon ×3 and None give "Cheese, Bacon (x3)",
	 * while null options or nothing left gives "".
	 */
	public String commaSeparatedChoices()
	{
		if (options != null)
		{
            String[] optionNames = new String[options.size()];
            for (int i = 0; i < optionNames.length; i++) {
                Option opt = options.get(i);
                if (opt.quantity > 1) {
                    optionNames[i] = opt.name + " (x" + opt.quantity + ")";
                } else {
                    optionNames[i] = opt.name;
                }
            }

            // toBlocking returns at once here because the source is an in-memory array.
            List<String> notNoneNames = Observable.from(optionNames)
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        return !s.toLowerCase().contains("none");
                    }
                }).toList().toBlocking().firstOrDefault(new ArrayList<String>());
			if (notNoneNames.size() > 0){
                return TextUtils.join(", ", notNoneNames);
            }
		}
		return "";
	}

	public String getCalories()
	{
		return calories;
	}

	public String getDescription()
	{
		return description;
	}

	public String getId()
	{
		return id;
	}

	public String getImageURL()
	{
		return imageURL;
	}

	public String getName()
	{
		return name;
	}

	public List<Option> getOptions()
	{
		return options;
	}

	public double getPrice()
	{
		return price;
	}

	public int getQuantity()
	{
		return quantity;
	}

	public void setQuantity(int qty)
	{
		quantity = qty;
	}

	/**
	 * Copies display fields from an Item, starts with quantity 1 and an empty options list, so
	 * commaSeparatedChoices returns an empty string until options are added.
	 */
	public LineItem(Item item) throws JSONException
	{
		id = item.getId();
		name = item.getName();
		description = item.getDescription();
		price = item.getPrice();
		calories = item.getCalories();
		imageURL = item.getImageURL();
		quantity = 1;
		options = new ArrayList<>();
	}

	public LineItem()
    {
    }
}
