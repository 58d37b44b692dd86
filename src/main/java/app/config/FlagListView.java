/*
 * Marker subtype of FlagList that adds no methods of its own.
 */
package app.config;

public interface FlagListView extends FlagList {
}
