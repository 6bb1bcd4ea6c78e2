package app.account;

import V.a_2;

public abstract class ToolbarDefaults {

    public static final a_2 composableLambda;

    static {


       ToolbarContent content = ToolbarContent.INSTANCE;

       // Wraps the shared content instance under a fixed numeric key.
       composableLambda = new a_2(1850128555, content, false);
    }
}
