/*
 * Holds one question's text, input type, hint, size, answer choices, and flags for whether it is
 * mandatory or updatable. It can be filled through setters, by the parcel reader through the
 * no-argument constructor, or copied from a PunchhProfileFieldQuestion. In that copy, the type
 * string is mapped to a SurveyQuestionFieldType and the answer choices arrive as one delimited
 * string.
 */
package com.seltatix.apps.NomNomStock.Model;

import com.seltatix.apps.NomNomStock.Model.PunchModels.PunchhProfileFieldQuestion;
import com.seltatix.apps.NomNomStock.Utils.NomNomCoreUtils;

import org.parceler.Parcel;

@Parcel
public class SurveyQuestion {
    private String[] answerOptions;
    private SurveyQuestionFieldType dataType;
    private String hint;
    /**
     * Unlike the other fields, mandatory and question are package-visible, so the parcel wrapper
     * in this package accesses them directly instead of through reflection.
     */
    boolean mandatory;
    String question;
    private int size;
    private String upf;
    private boolean updatable;

    public String[] getAnswerOptions() {
        return this.answerOptions;
    }

    public SurveyQuestionFieldType getDataType() {
        return this.dataType;
    }

    public String getHint() {
        return this.hint;
    }

    public String getQuestion() {
        return this.question;
    }

    public int getSize() {
        return this.size;
    }

    public String getUpf() {
        return this.upf;
    }

    public boolean isMandatory() {
        return this.mandatory;
    }

    public boolean isUpdatable() {
        return this.updatable;
    }

    public void setAnswerOptions(String[] answerOptions) {
        this.answerOptions = answerOptions;
    }

    public void setDataType(SurveyQuestionFieldType dataType) {
        this.dataType = dataType;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setUpdatable(boolean updatable) {
        this.updatable = updatable;
    }

    public void setUpf(String upf) {
        this.upf = upf;
    }

    /**
     * Needed by the parcel reader, which creates an empty instance and then sets every field.
     */
    public SurveyQuestion() {

    }

    public SurveyQuestion(PunchhProfileFieldQuestion question){
        // String.split treats the separator as a regular expression and drops trailing empty
        // strings, so trailing separators add no empty options.
        this.answerOptions = question.answerOptions.split(NomNomCoreUtils.PipeSeparator);
        this.dataType = SurveyQuestionFieldType.fromString(question.dataType);
        this.hint = question.hint;
        this.mandatory = question.mandatory;
        this.question = question.question;
        this.size = question.size;
        this.upf = question.upf;
        this.updatable = question.updatable;
    }

    /**
     * Each constant carries the type code that fromString matches against, while parceling stores
     * the constant name instead.
     */
    public enum SurveyQuestionFieldType {
        SingleLine("SINGLE_LINE"),
        MultipleLine("MULTIPLE_LINE"),
        DateTime("DATE_TIME"),
        Number("NUMBER"),
        Email("EMAIL"),
        Phone("PHONE"),
        Rating("RATING"),
        MultipleChoiceMultipleAnswer("MCMA"),
        MultipleChoiceSingleAnswer("MCSA"),
        Unknown("");

        public String value;

        SurveyQuestionFieldType(String type){
            value = type;
        }

        /**
         * Matching ignores case, so "mcsa" and "MCSA" both give MultipleChoiceSingleAnswer. A null
         * or unmatched code falls back to Unknown rather than throwing.
         */
        public static SurveyQuestionFieldType fromString(String type)
        {
            if(type!=null) {
                for (SurveyQuestionFieldType fieldType: SurveyQuestionFieldType.values()) {
                    if(type.equalsIgnoreCase(fieldType.value))
                        return fieldType;
                }
            }

            return Unknown;
        }
    }
}
