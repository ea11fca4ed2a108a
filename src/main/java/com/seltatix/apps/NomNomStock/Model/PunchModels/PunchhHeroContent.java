package com.seltatix.apps.NomNomStock.Model.PunchModels;

import json.JsonKey;

/**
 * Media for a message hero area. type and initial_frame stay raw strings.
 */
public class PunchhHeroContent {
    @JsonKey(value = "url")
    public String url;
    @JsonKey(value = "alt_text")
    public String altText;
    @JsonKey(value = "type")
    public String type;
    @JsonKey(value = "initial_frame")
    public String initialFrame;
}
