/*
 * Response converter that reads the body as text and parses it as a Byte.
 */
package app.converters;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class ByteResponseConverter implements Converter {

    public static final ByteResponseConverter INSTANCE = new ByteResponseConverter();

    public Byte parseByte(ResponseBody responseBody) throws IOException {
        // Byte.valueOf does not trim and accepts only -128 to 127; "200" or "5\n" throw
        // NumberFormatException.
        return Byte.valueOf(responseBody.string());
    }

    @Override
    public Object convert(Object value) throws IOException {
        return parseByte((ResponseBody) value);
    }
}
