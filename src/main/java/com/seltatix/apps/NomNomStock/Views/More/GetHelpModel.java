/*
 * Plain data for one help row: the question, the answer text, and an optional action for the
 * answer. The constructor chosen picks the action: a target activity class, none, or the web-link
 * flag. takeToWeb defaults to false and takeToThisActivity to null, which GetHelpItemViewHolder
 * renders as plain HTML.
 */
package com.seltatix.apps.NomNomStock.Views.More;

public class GetHelpModel
{
    private String question,answer;
    private boolean takeToWeb=false;
    private Class takeToThisActivity;

    public GetHelpModel(String question, String answer, Class takeToThisActivity) {
        this.question = question;
        this.answer = answer;
        this.takeToThisActivity = takeToThisActivity;
    }

    /**
     * Leaves both defaults in place, so the answer is shown as HTML with no link behaviour.
     */
    public GetHelpModel(String question, String answer)
    {
        this.question = question;
        this.answer=answer;
    }

    public GetHelpModel(String question, String answer, boolean takeToWeb)
    {
        this.question = question;
        this.answer=answer;
        this.takeToWeb=takeToWeb;
    }

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }

    public Class getTakeToThisActivity() {
        return takeToThisActivity;
    }

    public boolean isTakeToWeb() {
        return takeToWeb;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setTakeToThisActivity(Class takeToThisActivity) {
        this.takeToThisActivity = takeToThisActivity;
    }

    public void setTakeToWeb(boolean takeToWeb) {
        this.takeToWeb = takeToWeb;
    }
}
