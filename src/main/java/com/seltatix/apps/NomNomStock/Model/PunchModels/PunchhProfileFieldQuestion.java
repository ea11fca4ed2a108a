package com.seltatix.apps.NomNomStock.Model.PunchModels;

import jc.c_2;

/**
 * Describes one profile question. answerOptions is a single String, not a list, and size reads 0
 * until set.
 */
public class PunchhProfileFieldQuestion {

    @c_2("question")
    public String question;

    @c_2("answer_options")
    public String answerOptions;

    @c_2("updatable")
    public boolean updatable;

    @c_2("mandatory")
    public boolean mandatory;

    @c_2("data_type")
    public String dataType;

    @c_2("hint")
    public String hint;

    @c_2("upf")
    public String upf;

    @c_2("size")
    public int size;
}
