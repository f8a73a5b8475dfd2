/*
 * Response converter that reads the body as text and parses it as an Integer.
 */
package app.converters;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class IntegerResponseConverter implements Converter {

    public static final IntegerResponseConverter INSTANCE = new IntegerResponseConverter();

    public Integer parseInteger(ResponseBody responseBody) throws IOException {
        // Integer.valueOf does not trim; "2147483648" or "42\n" throw NumberFormatException, while
        // "+42" parses to 42.
        return Integer.valueOf(responseBody.string());
    }

    @Override
    public Object convert(Object value) throws IOException {
        return parseInteger((ResponseBody) value);
    }
}
