/*
 * Shows a list of Meanings in a RecyclerView, one row per meaning. Binding clears the row's four
 * text views and sets the part of speech. For each definition it then appends the definition, the
 * example and the synonyms, one per line, and spreads the synonyms over two columns. On each bind
 * the row's two heading views get new copy listeners. These read the shown text back from the
 * holder and report it through DictionaryClickListener. A null list gives zero rows.
 */
package app.translate.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Jalrovo.voz.teclado.habla.charla.metododeentrada.R;
import com.example.dictionary.model.Definitions;
import com.example.dictionary.model.Meanings;

import java.util.List;

public final class DictionaryAdapter extends RecyclerView.Adapter {
    /**
     * May be null. getItemCount then returns 0, and onBindViewHolder treats the row as having no
     * meaning.
     */
    public final List<Meanings> meanings;
    /**
     * Read directly by DefinitionCopyClickListener and ExampleCopyClickListener when a heading is
     * clicked.
     */
    public final DictionaryClickListener listener;

    public interface DictionaryClickListener {
        void onWordCopied(String text);
    }

    /**
     * Looks up the row's views once for each inflated view, so a bind only sets text and
     * listeners. The two headings are plain Views because they only need click listeners.
     */
    public static final class DictionaryViewHolder extends RecyclerView.ViewHolder {
        public final View definitionHeading;
        public final TextView definitionText;
        public final View exampleHeading;
        public final TextView exampleText;
        public final TextView leftSynonymsText;
        public final TextView partOfSpeechText;
        public final TextView rightSynonymsText;

        public DictionaryViewHolder(View view) {
            super(view);
            this.exampleHeading = view.findViewById(R.id.example_heading);
            this.definitionHeading = view.findViewById(R.id.definition_headingsss);
            this.exampleText = (TextView) view.findViewById(R.id.example);
            this.definitionText = (TextView) view.findViewById(R.id.definition);
            this.partOfSpeechText = (TextView) view.findViewById(R.id.part_of_speech);
            this.leftSynonymsText = (TextView) view.findViewById(R.id.left_syno);
            this.rightSynonymsText = (TextView) view.findViewById(R.id.right_syno);
        }
    }

    public DictionaryAdapter(List<Meanings> list, Context context, DictionaryClickListener dictionaryClickListener) {
        this.meanings = list;
        this.listener = dictionaryClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout params are resolved against it.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.dictionary_adapter_item, viewGroup, false);
        return new DictionaryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DictionaryViewHolder dictionaryViewHolder = (DictionaryViewHolder) viewHolder;
        Meanings meaning;
        List<Meanings> list = this.meanings;
        // With a null list, meaning stays null and the text views keep whatever they held before.
        // Only the listeners below are replaced.
        if (list != null) {
            meaning = list.get(position);
        } else {
            meaning = null;
        }
        if (meaning != null) {
            // Clearing first is required because everything below only appends. Without it, a
            // recycled holder would keep the previous meaning's lines under the new ones.
            dictionaryViewHolder.definitionText.setText("");
            dictionaryViewHolder.exampleText.setText("");
            dictionaryViewHolder.leftSynonymsText.setText("");
            dictionaryViewHolder.rightSynonymsText.setText("");
            dictionaryViewHolder.partOfSpeechText.setText(meaning.getPartOfSpeech());
            Iterable<Definitions> definationlist = meaning.getDefinationlist();
            if (definationlist != null) {
                // Synonyms alternate between the left and the right column
                int leftColumn = 1;
                // leftColumn is not reset between definitions, so the alternation carries across
                // them. Example: definition A with synonyms x, y, z and definition B with w gives
                // the left column x, z and the right column y, w.
                for (Definitions definitions : definationlist) {
                    String defination = definitions.getDefination();
                    // A null definition or example is skipped, so the definition and example
                    // columns can hold different numbers of lines. Each appended line ends in a
                    // newline, which leaves a trailing newline in each column.
                    if (defination != null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(defination);
                        sb.append("\n");
                        dictionaryViewHolder.definitionText.append(sb.toString());
                    }
                    String examples = definitions.getExamples();
                    if (examples != null) {
                        StringBuilder sb = new StringBuilder();
                        sb.append(examples);
                        sb.append("\n");
                        dictionaryViewHolder.exampleText.append(sb.toString());
                    }
                    Iterable<String> synonyms = definitions.getSynonyms();
                    if (synonyms != null) {
                        for (String synonym : synonyms) {
                            if (leftColumn != 0) {
                                StringBuilder sb = new StringBuilder();
                                sb.append(synonym);
                                sb.append("\n");
                                dictionaryViewHolder.leftSynonymsText.append(sb.toString());
                                leftColumn = 0;
                            } else {
                                StringBuilder sb = new StringBuilder();
                                sb.append(synonym);
                                sb.append("\n");
                                dictionaryViewHolder.rightSynonymsText.append(sb.toString());
                                leftColumn = 1;
                            }
                        }
                    }
                }
            }
        }
        // The listeners hold the holder, not the bound Meanings. A copy therefore always reads the
        // text as it is shown at click time.
        dictionaryViewHolder.exampleHeading.setOnClickListener(new ExampleCopyClickListener(dictionaryViewHolder, this));
        dictionaryViewHolder.definitionHeading.setOnClickListener(new DefinitionCopyClickListener(dictionaryViewHolder, this));
    }

    @Override
    public int getItemCount() {
        List<Meanings> list = this.meanings;
        // No list means no rows, so a null list never causes a bind call.
        return list != null ? list.size() : 0;
    }
}
