/*
 * Shows one survey notification card in a RecyclerView row and handles its two actions. invalidate
 * copies a NewsItem's message and creation date into the text views and stores the item, which
 * both click handlers later read, so it must run before either button is tapped. The survey button
 * fetches a survey URL in the background, showing a loading dialog meanwhile, and opens the URL in
 * a web view screen. The dismiss text asks for confirmation, checks connectivity, refreshes the
 * adapter and deletes the item through the news service in the background.
 */
package com.seltatix.apps.NomNomStock.Views.Rewards;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.seltatix.apps.NomNomStock.Model.NewsItem;
import com.seltatix.apps.NomNomStock.Network.Services.NewsService;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.NomNomApplication;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.FormatterMap;
import com.seltatix.apps.NomNomStock.Utils.NetworkManager;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.Views.WebView.WebViewActivity;

public class RewardHomeSurveyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    //region Assigning Properties
    Activity activity;
    /**
     * Used only to reach the fragment's adapter so the list is refreshed when a dismissal is
     * confirmed.
     */
    RewardsHomeFragment fragment;
    ImageView backgroundImage;
    private TextView messageView,dateView;
    TextView dismissView;
    Button surveyButton;
    /**
     * Set by invalidate and read by the survey and dismiss handlers; it is null until the first
     * bind.
     */
    NewsItem newsItem;
    //endregion

    public RewardHomeSurveyViewHolder(Activity activity,RewardsHomeFragment fragment,View itemView) {
        super(itemView);
        this.activity = activity;
        this.fragment = fragment;
        bindViews(itemView);
    }

    /**
     * Static entry point for the anonymous callbacks, which can run after the screen has begun to
     * close.
     */
    static boolean isHolderActive(RewardHomeSurveyViewHolder holder) {
        return holder.isActivityAvailable();
    }

    /**
     * Reports false when there is no activity or it is finishing, so callers skip dialogs and
     * toasts that would need a live window.
     */
    private boolean isActivityAvailable(){
        if (this.activity == null || this.activity.isFinishing()) {
            return false;
        } else {
            return true;
        }
    }

    private void setupSurveyClick() {
        this.surveyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed in the outer completion block, which checks for an error
                // and shows an alert when one is passed.
                LoadingDialog.show(activity, activity.getString(R.string.surveryLoading));

                AsyncLoader.load(new AsyncLoader.SyncBlock() {
                    @Override
                    public void run() throws Exception {
                        // Runs off the UI thread and reads newsItem when the tap happens, so it
                        // uses whatever item the holder was last bound to.
                        final String surveyUrl = UserService.sharedInstance().getSurveyUrl(newsItem.getUserSurveyId());
                        // Starting the web view screen is posted back to the UI thread because
                        // this block runs in the background.
                        AsyncLoader.loadOnUIThread(new AsyncLoader.CompletionBlock() {
                            @Override
                            public void run(Exception error) {
                                WebViewActivity.show(activity, "Survey", surveyUrl);
                            }
                        });
                    }
                }, new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception error) {
                        LoadingDialog.dismiss();
                        if (error != null) {
                            NomNomUtils.showErrorAlert(activity, error);
                        }
                    }
                });
            }
        });
    }

    private void bindViews(View v) {
        this.backgroundImage = (ImageView) v.findViewById(R.id.bckImage);
        this.messageView=(TextView) v.findViewById(R.id.surveyMessage);
        this.dateView= (TextView) v.findViewById(R.id.date);
        this.surveyButton = (Button) v.findViewById(R.id.surveyButton);
        this.dismissView= (TextView) v.findViewById(R.id.dismiss);
        // The holder itself is the dismiss listener; see onClick below.
        dismissView.setOnClickListener(this);
        setupSurveyClick();
    }

    public void invalidate(NewsItem newsItem) {
        this.newsItem=newsItem;
        // Null fields are set to an empty string so a recycled holder does not keep the previous
        // row's text.
        if (newsItem.getMessage()!=null) {
            messageView.setText(newsItem.getMessage());
        }
        else{
            messageView.setText("");
        }
        if (newsItem.getCreatedAt()!=null) {
            String date = FormatterMap.getFormattedDate(newsItem.getCreatedAt(), FormatterMap.FormattingType.ShortMonthAndDay);
            // The short month-and-day date is uppercased and inserted into the messageSent format
            // string.
            dateView.setText(String.format(activity.getString(R.string.messageSent), date.toUpperCase()));
        }
        else{
            dateView.setText("");
        }
    }

    @Override
    public void onClick(View view) {
        // Ignore taps once the activity is gone or closing.
        if(isActivityAvailable() == false){
            return;
        }

        NomNomAlertViewUtils.showAlert(this.activity, this.activity.getString(R.string.notificationDismissMessage), null, this.activity.getString(R.string.notificationDismiss), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Checked again because the confirmation can be tapped some time after the alert
                // was opened.
                if (isHolderActive(RewardHomeSurveyViewHolder.this) == false) {
                    return;
                }
                // When offline, a toast is shown and nothing is refreshed or deleted.
                if (NetworkManager.isConnected(NomNomApplication.getAppContext(), activity.getString(R.string.networkNoConnection)) == false) {
                    Toast.makeText(activity, activity.getString(R.string.networkNoConnection), Toast.LENGTH_SHORT).show();
                    return;
                }
                fragment.adapter.notifyDataSetChanged();
                AsyncLoader.load(new AsyncLoader.SyncBlock() {
                    @Override
                    public void run() throws Exception {
                        NewsService.sharedInstance().deleteNews(newsItem);
                    }
                }, new AsyncLoader.CompletionBlock() {
                    @Override
                    public void run(Exception error) {
                        // The delete can finish after the screen has closed, so the dialog and
                        // alert are skipped in that case.
                        if (isHolderActive(RewardHomeSurveyViewHolder.this) == false) {
                            return;
                        }
                        LoadingDialog.dismiss();
                        if (error != null) {
                            NomNomUtils.showErrorAlert(activity, error);
                        }
                    }
                });

            }
        }, this.activity.getString(R.string.confirmationCancel), null, true);
    }
}
