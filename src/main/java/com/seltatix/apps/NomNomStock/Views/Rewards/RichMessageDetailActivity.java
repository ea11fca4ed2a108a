/*
 * Shows one rich message full screen. show wraps the message with Parceler into the start bundle
 * under "richMessage", and onCreate unwraps it to fill the hero image, title, body and
 * valid-through date.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards;

import android.app.Activity;
import android.os.Bundle;

import com.squareup.picasso.Picasso;
import com.seltatix.apps.NomNomStock.Model.RichMessage;
import com.seltatix.apps.NomNomStock.Model.RichMessageHeroContent;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.databinding.ActivityRichMessageDetailBinding;

import org.parceler.Parcels;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RichMessageDetailActivity extends BaseActivity {


	private ActivityRichMessageDetailBinding binding;

	/**
	 * Uses the pattern in the richMessageDateFormat string resource. When the text does not parse,
	 * it prints the stack trace and returns null.
	 */
	private Date parseEndDate(RichMessage richMessage) {
		SimpleDateFormat endDateFormatter = new SimpleDateFormat(getString(R.string.richMessageDateFormat));
		Date endDate = null;
		try {
			endDate = endDateFormatter.parse(richMessage.getEndDate());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return endDate;
	}

	/**
	 * The hero image is loaded with Picasso only when the message has hero content. The title is
	 * used both as the screen title and as the offer name.
	 */
	private void populateViews() {
		Bundle args = TransitionManager.getBundle(this);
		RichMessage richMessage = Parcels.unwrap(args.getParcelable("richMessage"));

		RichMessageHeroContent heroContent = richMessage.heroContent;
		if (heroContent != null) {
			Picasso.get().load(heroContent.url).into(binding.bckImage);
		}
		setTitle(richMessage.title);
		binding.offerName.setText(richMessage.title);
		binding.offerMessage.setText(richMessage.body);
		// An empty end date leaves the date label blank and skips parsing.
		if (richMessage.getEndDate().isEmpty()) {
			binding.date.setText("");
			return;
		}
		Date endDate = parseEndDate(richMessage);
		// The date is formatted as month and day, upper-cased, and placed into the
		// richMessageValidThrough string.
		String endDateString = FormatterMap.getFormattedDate(endDate, FormatterMap.FormattingType.MonthAndDay);

		binding.date.setText(String.format(getString(R.string.richMessageValidThrough), endDateString.toUpperCase()));

	}

	public static void show(Activity activity, RichMessage richMessage) {
		Bundle args = new Bundle();
		// The key must match the one populateViews reads back.
		args.putParcelable("richMessage", Parcels.wrap(richMessage));
		TransitionManager.startActivity(activity, RichMessageDetailActivity.class, args);
	}

	@Override
	protected boolean isCrossButtonRequired() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityRichMessageDetailBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		populateViews();
	}

}
