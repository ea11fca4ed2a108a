package com.seltatix.apps.NomNomStock.Model.PunchModels;

import json.JsonKey;

public class PunchhCta {
    @JsonKey(value = "label")
    public String label;
    @JsonKey(value = "link")
    public String link;
    @JsonKey(value = "type")
    public String type;
    /**
     * type and cta_type are two separate keys in two separate fields.
     */
    @JsonKey(value = "cta_type")
    public String ctaType;
}
