/*
 * Groups options under a name and id, with minimum and maximum selection counts and a required
 * flag; the options list starts out empty.
 */
package com.seltatix.apps.NomNomStock.Model;

import java.util.ArrayList;
import java.util.List;

public class OptionGroup {

    public String name;
    public String id;
    public int minSelection;
    public int maxSelection;
    public boolean isRequired;
    public List<Option> options = new ArrayList<>();

}
