/*
 * Builds one shared Gson instance, created lazily by getGson. Parsing numbers is forgiving: a
 * Double value that cannot be read becomes null, and int or Integer values go through
 * IntegerAdapter, where an empty string becomes null. serializeNulls makes null fields appear as
 * JSON null. DateSerializerUtil converts Date to and from epoch milliseconds.
 */
package com.transsion.shopnc.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;

public class GsonUtils {
    /**
     * Assigned only by initGson. Calling initGson again replaces the instance that getGson
     * returns.
     */
    public static Gson gson;

    public static void initGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        //解析Double 、 int 等类型抛异常时直接不解析
        gsonBuilder.registerTypeAdapter(Double.class, new JsonDeserializer<Double>() {
            @Override
            public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                Double aDouble = null;
                try {
                    // Input such as "abc" makes getAsDouble throw. The exception is swallowed and
                    // the field gets null instead of the whole parse failing. This applies to
                    // boxed Double only, not to primitive double.
                    aDouble = json.getAsDouble();
                } catch (Exception e) {
                }
                return aDouble;
            }
        });
        // Registered for both int.class and Integer.class, so primitive and boxed int fields both
        // read through IntegerAdapter.
        gsonBuilder.registerTypeAdapter(int.class, new IntegerAdapter());
        gsonBuilder.registerTypeAdapter(Integer.class, new IntegerAdapter());

        gsonBuilder.serializeNulls();
        gson = gsonBuilder.create();
    }

    public static Gson getGson() {
        if (gson == null) {
            // The outer null check avoids locking once gson exists. The inner check stops two
            // threads that both saw null from each building an instance.
            synchronized (GsonUtils.class) {
                if (gson == null) {
                    initGson();
                }
            }
        }
        return gson;
    }


    /**
     * Gson 解析，空串解析为 null
     */
    public static class IntegerAdapter extends TypeAdapter<Integer> {
        @Override
        public Integer read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                // nextNull consumes the null token so the reader moves on to the next value.
                in.nextNull();
                return null;
            }
            try {
                // nextString accepts both number and string tokens, so 42 and "42" both give 42.
                // "" gives null, and "4.5" or "x" raise NumberFormatException, which is rethrown
                // as JsonSyntaxException.
                String result = in.nextString();
                if ("".equals(result)) {
                    return null;
                }
                return Integer.parseInt(result);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
        }

        @Override
        public void write(JsonWriter out, Integer value) throws IOException {
            // Writes a null Integer as JSON null and any other value as a number.
            out.value(value);
        }
    }

    public static class DateSerializerUtil implements JsonSerializer<Date>, JsonDeserializer<Date> {
        private DateSerializerUtil() {
        }

        @Override
        public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
            // Writes epoch milliseconds; for example, new Date(1000) becomes 1000.
            return new JsonPrimitive(src.getTime());
        }

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext
                context) throws JsonParseException {
            // Reads a long back into a Date. A JSON object or array here makes getAsJsonPrimitive
            // throw.
            return new Date(json.getAsJsonPrimitive().getAsLong());
        }
    }
}
