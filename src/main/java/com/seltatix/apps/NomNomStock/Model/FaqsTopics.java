package com.seltatix.apps.NomNomStock.Model;

import java.util.List;

/**
 * One topic of the help FAQ as the FAQ JSON gives it: its name and its questions, in order. Gson
 * fills the fields by name.
 */
public class FaqsTopics {
    private String name;
    private List<FaqsQuestionAnswer> questions;

    public String getName() {
        return name;
    }

    public List<FaqsQuestionAnswer> getQuestions() {
        return questions;
    }
}
