/*
 * Orders countries by sortLetters, with "@" ahead of every other value, "#" after every other
 * value, and plain string order for the rest.
 */
package com.solvator.followme.widget.contryselector;

import java.util.Comparator;

public class CountryComparator implements Comparator<CountrySortModel> {

    public int compare(CountrySortModel o1, CountrySortModel o2) {
        // o1.sortLetters must be non-null because equals is called on it; for example, "#" against
        // "A" gives 1, and "A" against "B" gives a negative number.
        if (o1.sortLetters.equals(o2.sortLetters)) {
            return 0;
        } else if (o1.sortLetters.equals("@")
                || o2.sortLetters.equals("#")) {
            return -1;
        } else if (o1.sortLetters.equals("#")
                || o2.sortLetters.equals("@")) {
            return 1;
        } else {
            return o1.sortLetters.compareTo(o2.sortLetters);
        }
    }

}
