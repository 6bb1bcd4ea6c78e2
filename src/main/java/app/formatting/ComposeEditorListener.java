/*
 * Node listener contract plus one change callback that receives a FormatPart.
 */
package app.formatting;

import directives.FormatPart;

public interface ComposeEditorListener extends ComposeNodeListener {

    void onChanged(FormatPart listener);

}
