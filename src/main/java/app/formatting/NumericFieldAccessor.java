/*
 * Boxed, nullable hour, minute, second and millisecond values with paired getters and setters.
 */
package app.formatting;

public interface NumericFieldAccessor {

    Integer getHour();

    void setHour(Integer hour);

    Integer getMinute();

    void setMinute(Integer minute);

    Integer getSecond();

    void setSecond(Integer second);

    Integer getMillis();

    void setMillis(Integer millis);
}
