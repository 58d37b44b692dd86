// Stand-in for Google Places AutocompleteUiCustomization (outside code): the default look.
package com.google.android.libraries.places.widget.model;

public final class AutocompleteUiCustomization {
    private AutocompleteUiCustomization() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public AutocompleteUiCustomization build() {
            return new AutocompleteUiCustomization();
        }
    }
}
