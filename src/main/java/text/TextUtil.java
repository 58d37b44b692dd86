package text;

/**
 * The helpers of app.text.TextUtil under the name some callers import.
 */
public class TextUtil extends app.text.TextUtil {
}
