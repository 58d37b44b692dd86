package strings;

/**
 * The joins of app.text.StringConcat under the name some callers import, with a five-part form.
 */
public class StringConcat extends app.text.StringConcat {

    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
