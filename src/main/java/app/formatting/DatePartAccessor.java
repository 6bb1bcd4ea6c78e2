/*
 * Boxed, nullable year, month, day and current flag, each with a getter and a setter.
 */
package app.formatting;

public interface DatePartAccessor {

    Integer getYear();

    void setYear(Integer year);

    Integer getMonth();

    void setMonth(Integer month);

    Integer getDay();

    void setDay(Integer day);

    Boolean isCurrent();

    void setCurrent(Boolean isCurrent);
}
