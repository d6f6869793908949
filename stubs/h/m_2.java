// Short (minified) name for androidx.appcompat.app.AppCompatActivity, kept as the app's code names it.
package h;

import androidx.appcompat.app.AppCompatActivity;

public class m_2 extends AppCompatActivity {
}
