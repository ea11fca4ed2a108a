/*
 * Converts a single survey question between the app-level SurveyQuestion model and a flat record
 * Realm can store. The constructor that takes a SurveyQuestion turns its answer-option array into
 * one "|"-joined string and its field-type enum into that enum's value string. surveyQuestion()
 * reverses both steps by splitting the string and parsing the type with fromString, and copies the
 * other six fields unchanged. Public getters and setters all go through realmGet$/realmSet$ pairs,
 * so a Realm proxy subclass that overrides those pairs reads and writes the stored row instead of
 * the plain fields.
 */
package com.seltatix.NomNomCoreSDK.Models.RealmModels;

import android.text.TextUtils;

import com.seltatix.apps.NomNomStock.Model.SurveyQuestion;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class RealmSurveyQuestion extends RealmObject {

    /**
     * All options live in one string: options Small and Large are kept as "Small|Large". Only
     * SurveyQuestion holds them as an array.
     */
    private String answerOptions;
    /**
     * The value string of a SurveyQuestionFieldType, which surveyQuestion() turns back into the
     * enum with fromString.
     */
    private String dataType;
    private String hint;
    boolean mandatory;
    String question;
    private int size;
    private String upf;
    private boolean updatable;


    /**
     * Realm needs this no-argument form to create instances; on a proxy subclass the object
     * context is injected before any accessor runs.
     */
    public RealmSurveyQuestion() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAnswerOptions() {
        return realmGet$answerOptions();
    }

    public void setAnswerOptions(String answerOptions) {
        this.realmSet$answerOptions(answerOptions);
    }

    public String getDataType() {
        return realmGet$dataType();
    }

    public void setDataType(String dataType) {
        this.realmSet$dataType(dataType);
    }

    public String getHint() {
        return realmGet$hint();
    }

    public void setHint(String hint) {
        this.realmSet$hint(hint);
    }

    public boolean isMandatory() {
        return realmGet$mandatory();
    }

    public void setMandatory(boolean mandatory) {
        this.realmSet$mandatory(mandatory);
    }

    public String getQuestion() {
        return realmGet$question();
    }

    public void setQuestion(String question) {
        this.realmSet$question(question);
    }

    public int getSize() {
        return realmGet$size();
    }

    public void setSize(int size) {
        this.realmSet$size(size);
    }

    public boolean isUpdatable() {
        return realmGet$updatable();
    }

    public void setUpdatable(boolean updatable) {
        this.realmSet$updatable(updatable);
    }

    public String getUpf() {
        return realmGet$upf();
    }

    public void setUpf(String upf) {
        this.realmSet$upf(upf);
    }

    /**
     * Returns a new SurveyQuestion detached from Realm, so later edits to it do not touch this
     * record. Stored answer options must be non-null because split is called on them directly.
     * split reads PipeSeparator as a regular expression, and an empty stored string comes back as
     * a one-element array holding the empty string.
     */
    public SurveyQuestion surveyQuestion() {
        SurveyQuestion surveyQuestion = new SurveyQuestion();
        // Answer options are stored as a single pipe-separated string
        surveyQuestion.setAnswerOptions(this.getAnswerOptions().split(NomNomCoreUtils.PipeSeparator));
        surveyQuestion.setDataType(SurveyQuestion.SurveyQuestionFieldType.fromString(this.getDataType()));
        surveyQuestion.setHint(this.getHint());
        surveyQuestion.setMandatory(this.isMandatory());
        surveyQuestion.setQuestion(this.getQuestion());
        surveyQuestion.setSize(this.getSize());
        surveyQuestion.setUpf(this.getUpf());
        surveyQuestion.setUpdatable(this.isUpdatable());
        return surveyQuestion;
    }


    /**
     * The argument's getAnswerOptions() and getDataType() are both dereferenced, so neither may be
     * null. The proxy check comes first so that on a proxy the setters below write to the stored
     * row.
     */
    public RealmSurveyQuestion(SurveyQuestion surveyQuestion) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Joins with a literal "|", while reading splits on NomNomCoreUtils.PipeSeparator, so the
        // two must stay in step. An option whose own text contains "|" cannot be told apart from a
        // boundary between two options in the stored string. An empty option array stores the
        // empty string.
        String answerOptions = TextUtils.join("|", surveyQuestion.getAnswerOptions());
        this.realmSet$answerOptions(answerOptions);
        this.realmSet$dataType(surveyQuestion.getDataType().value);
        this.realmSet$hint(surveyQuestion.getHint());
        this.realmSet$mandatory(surveyQuestion.isMandatory());
        this.realmSet$question(surveyQuestion.getQuestion());
        this.realmSet$size(surveyQuestion.getSize());
        this.realmSet$upf(surveyQuestion.getUpf());
        this.realmSet$updatable(surveyQuestion.isUpdatable());
    }


    /**
     * Backing accessors used by every public getter and setter; on an unmanaged instance they read
     * and write the fields above directly.
     */
    public String realmGet$answerOptions() {
        return answerOptions;
    }

    public void realmSet$answerOptions(String answerOptions) {
        this.answerOptions = answerOptions;
    }

    public String realmGet$dataType() {
        return dataType;
    }

    public void realmSet$dataType(String dataType) {
        this.dataType = dataType;
    }

    public String realmGet$hint() {
        return hint;
    }

    public void realmSet$hint(String hint) {
        this.hint = hint;
    }

    public boolean realmGet$mandatory() {
        return mandatory;
    }

    public void realmSet$mandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public String realmGet$question() {
        return question;
    }

    public void realmSet$question(String question) {
        this.question = question;
    }

    public int realmGet$size() {
        return size;
    }

    public void realmSet$size(int size) {
        this.size = size;
    }

    public boolean realmGet$updatable() {
        return updatable;
    }

    public void realmSet$updatable(boolean updatable) {
        this.updatable = updatable;
    }

    public String realmGet$upf() {
        return upf;
    }

    public void realmSet$upf(String upf) {
        this.upf = upf;
    }
}
