/*
 * Asks one survey question with multi-select answers, capped at the question's getSize, and saves
 * the choice to the logged-in user. show wraps the SurveyQuestion with Parceler next to an isModal
 * flag. getSurveyQuestion unwraps it from that bundle again wherever the question is needed.
 * selectedOptions is the state shared by rendering, toggling and submitting, and it starts from
 * the user's saved answers. Submit joins the selections with "|" and stores them in the user's
 * surveyAnswers under the question's upf. It then sends updateUser behind a loading dialog, plays
 * a check animation and navigates back.
 */
package com.seltatix.apps.NomNomStock.Views.More;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltatix.apps.NomNomStock.Model.SurveyQuestion;
import com.seltatix.apps.NomNomStock.Model.User;
import com.seltatix.apps.NomNomStock.Network.Services.UserService;
import com.seltatix.apps.NomNomStock.R;
import com.seltatix.apps.NomNomStock.Utils.AsyncLoader;
import com.seltatix.apps.NomNomStock.Utils.NomNomAlertViewUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;
import com.seltatix.apps.NomNomStock.Utils.NomNomSharedPreferenceHandler;
import com.seltatix.apps.NomNomStock.Utils.NomNomUtils;
import com.seltatix.apps.NomNomStock.Utils.TransitionManager;
import com.seltatix.apps.NomNomStock.Views.Generic.BaseActivity;
import com.seltatix.apps.NomNomStock.Views.LoadingDialog.LoadingDialog;
import com.seltatix.apps.NomNomStock.databinding.ActivitySurveyQuestionsBinding;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SurveyQuestionActivity extends BaseActivity {

    private ActivitySurveyQuestionsBinding binding;
    /**
     * The current selection in tap order. loadSavedAnswers replaces it, toggleAnswerOption changes
     * it, and submitAnswers joins it in that order.
     */
    List<String> selectedOptions = new ArrayList<>();

    public static void show(Activity activity, SurveyQuestion surveyQuestion, boolean isModal) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("surveyQuestion", Parcels.wrap(surveyQuestion));
        bundle.putBoolean("isModal", isModal);
        TransitionManager.startActivity(activity, SurveyQuestionActivity.class, bundle);
    }

    @Override
    protected boolean isCrossButtonRequired() {
        // The bundle has to exist here, because isModal is read from it to decide whether the
        // close button is shown.
        return TransitionManager.getBundle(this).getBoolean("isModal");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySurveyQuestionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Runs before setupView. Marks the question as asked under upf + "_asked_" + userId, for
        // example "diet_asked_42". Finishes when there is no user or no question, and then the
        // view is not set up.
        markSurveyAsked();
        // finish() does not stop onCreate, so this return is what keeps setupView from running
        // without a user or question.
        if (isFinishing()) {
            return;
        }
        setupView();
    }

    private void renderAnswerOptions(SurveyQuestion surveyQuestion) {
        // Clearing first means a repeat render rebuilds the list instead of appending duplicate
        // rows.
        binding.answerOptionsContainer.removeAllViews();

        for (String answerOption : surveyQuestion.getAnswerOptions()) {
            View rowView = LayoutInflater.from(this).inflate(R.layout.row_survey_answer, binding.answerOptionsContainer, false);
            TextView answerOptionView = rowView.findViewById(R.id.answerOption);
            ImageView tickImageView = rowView.findViewById(R.id.tickImageView);

            // Ticks mirror the selection loaded before rendering. INVISIBLE rather than GONE keeps
            // each row's layout the same whether it is ticked or not.
            if (selectedOptions.contains(answerOption)) {
                tickImageView.setVisibility(View.VISIBLE);
            } else {
                tickImageView.setVisibility(View.INVISIBLE);
            }

            answerOptionView.setText(answerOption);

            // The listener captures this row's tick view and option text, so a tap updates only
            // that row without re-rendering the list.
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleAnswerOption(tickImageView, answerOption);
                }
            });

            binding.answerOptionsContainer.addView(rowView);
        }
    }

    private void setSubmitEnabled(boolean enabled) {
        // All three flags are set together so the button's look and its response to taps agree.
        binding.submitButton.setActivated(enabled);
        binding.submitButton.setClickable(enabled);
        binding.submitButton.setEnabled(enabled);
    }

    /**
     * Returns null when the bundle holds no question, which markSurveyAsked turns into finish().
     */
    private SurveyQuestion getSurveyQuestion() {
        Parcelable parcelable = TransitionManager.getBundle(this).getParcelable("surveyQuestion");
        if (parcelable != null) {
            return Parcels.unwrap(parcelable);
        }
        return null;
    }

    private void toggleAnswerOption(ImageView tickImageView, String answerOption) {
        if (selectedOptions.contains(answerOption)) {
            selectedOptions.remove(answerOption);
            tickImageView.setVisibility(View.INVISIBLE);
        } else {
            SurveyQuestion surveyQuestion = getSurveyQuestion();
            // Deselecting is always allowed, but adding is capped. For example, with getSize 2 and
            // two options ticked, a third tap shows surveyTooManyOptions formatted with 2 and
            // changes nothing.
            if (selectedOptions.size() >= surveyQuestion.getSize()) {
                String surveyTooManyOptions = String.format(getString(R.string.surveyTooManyOptions), surveyQuestion.getSize());
                NomNomAlertViewUtils.showAlert(this, surveyTooManyOptions);
            } else {
                selectedOptions.add(answerOption);
                tickImageView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void onSubmitClicked(View view) {
        submitAnswers();
    }

    private void markSurveyAsked() {
        SurveyQuestion surveyQuestion = getSurveyQuestion();
        User user = UserService.sharedInstance().getLoggedInUser();
        if (user == null || surveyQuestion == null) {
            finish();
            return;
        }
        NomNomSharedPreferenceHandler.put(surveyQuestion.getUpf() + "_asked_" + user.getUserId(), true);
    }

    private void loadSavedAnswers(SurveyQuestion surveyQuestion) {
        User user = UserService.sharedInstance().getLoggedInUser();

        // With no user, no answer map or no entry for this upf, selectedOptions keeps its current
        // contents, which start out empty.
        if (user != null) {
            Map<String, String> surveyAnswers = user.getSurveyAnswers();
            if (surveyAnswers != null) {
                String answersString = surveyAnswers.get(surveyQuestion.getUpf());
                if (answersString != null) {
                    // The saved string is split on NomNomCoreUtils.PipeSeparator while
                    // submitAnswers joins with "|", so both must agree for answers to round-trip.
                    // An empty saved string splits into one empty entry, which the loop below
                    // removes, leaving no selection.
                    selectedOptions = new ArrayList<>(Arrays.asList(answersString.split(NomNomCoreUtils.PipeSeparator)));
                    // Removing through the iterator avoids a ConcurrentModificationException while
                    // filtering out the empty entries.
                    for (Iterator<String> iterator = selectedOptions.iterator(); iterator.hasNext(); ) {
                        String answer = iterator.next();
                        if (answer == null || answer.isEmpty()) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    private void setupView() {
        SurveyQuestion surveyQuestion = getSurveyQuestion();

        // Saved answers load before renderAnswerOptions so their ticks appear on the first render.
        loadSavedAnswers(surveyQuestion);
        setTitle(surveyQuestion.getQuestion());
        binding.hint.setText(surveyQuestion.getHint());
        renderAnswerOptions(surveyQuestion);
        setSubmitEnabled(true);

        binding.submitButton.setOnClickListener(this::onSubmitClicked);
    }

    void submitAnswers() {
        SurveyQuestion surveyQuestion = getSurveyQuestion();

        // An empty selection is accepted only for questions that are not mandatory, and then an
        // empty string is stored for this upf.
        if (selectedOptions.isEmpty() && surveyQuestion.isMandatory()) {
            NomNomAlertViewUtils.showAlert(this, getString(R.string.surveyNeedAnOption));
            return;
        }

        User user = UserService.sharedInstance().getLoggedInUser();
        // With no logged-in user, nothing is saved and no feedback is shown.
        if (user == null) {
            return;
        }
        Map<String, String> surveyAnswers = user.getSurveyAnswers();

        // A user with no answer map gets a new one, which setSurveyAnswers then attaches to the
        // user.
        if (surveyAnswers == null) {
            surveyAnswers = new HashMap<>();
        }
        // For example, a selection of ["Vegan", "Nuts"] becomes "Vegan|Nuts".
        String answersString = TextUtils.join("|", selectedOptions);

        surveyAnswers.put(surveyQuestion.getUpf(), answersString);
        user.setSurveyAnswers(surveyAnswers);

        // The loading dialog blocks further taps while the update is in flight.
        LoadingDialog.show(this, getString(R.string.pleaseWait));

        // updateUser runs in the SyncBlock, and anything it throws is treated as the completion
        // block's exception, which is null on success.
        AsyncLoader.load(new AsyncLoader.SyncBlock() {
            @Override
            public void run() throws Exception {
                UserService.sharedInstance().updateUser(user);
            }
        }, new AsyncLoader.CompletionBlock() {
            @Override
            public void run(Exception exception) {
                // The dialog is dismissed before branching, so it closes on both success and
                // failure.
                LoadingDialog.dismiss();
                if (exception != null) {
                    NomNomUtils.showErrorAlert(SurveyQuestionActivity.this, exception);
                } else {
                    binding.checkView.start();
                    // Going back is delayed by the check view's total duration so the animation
                    // can finish before the screen leaves.
                    binding.checkView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SurveyQuestionActivity.this.onBackPressed();
                        }
                    }, binding.checkView.getTotalDuration());
                }
            }
        });
    }
}
