/*
 * Stores the generated text as resultText, shows it in contentText and draws the cube data in
 * rubikView.
 */
package app.listeners

import com.belvoro.mfjx.ui.activities.RandomActivity
import model.RubikColor

class RandomContentUpdater(
    private val activity: RandomActivity
) : (Any?, Any?) -> Unit {

    override fun invoke(
        data: Any?,
        text: Any?
    ): Unit {
        // A null argument throws at the non-null assertion, and a value that is not a
        // LinkedHashMap fails the cast.
        val data = data!! as LinkedHashMap<String, List<RubikColor>>
        val text = text!! as String
        activity.resultText = text
        activity.viewBinding.contentText.setText(text)
        activity.viewBinding.rubikView.setRubikData(data)
    }
}
