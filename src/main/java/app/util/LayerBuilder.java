package app.util;

/**
 * The ad-request and notification-text builders of MapLoader under the name the banner and REC
 * code uses.
 */
public class LayerBuilder extends MapLoader {
}
