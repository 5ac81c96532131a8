/*
 * Shows the attached resume passed in through the launching Intent, or an empty state when none
 * was passed. The extras "enclosure_resume", "resume_name" and "mod_resume_time" decide which of
 * two layouts stays visible and what it shows. The view button forwards the resume and its name to
 * EnclosureResumeActivity, with "from" set to "my_resume".
 */
package com.gardevel.android_beichoo.view.resume.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.gardevel.android_beichoo.R;
import com.gardevel.android_beichoo.base.BaseActivity;

import java.text.SimpleDateFormat;

public class UploadActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_activity);

        final String enclosureResume = getIntent().getStringExtra("enclosure_resume");
        final String resumeName = getIntent().getStringExtra("resume_name");
        // -1 is the default when the extra is absent, so the date row is hidden below unless a
        // positive epoch-millisecond time was sent.
        final long modResumeTime = getIntent().getLongExtra("mod_resume_time", -1);
        View hasResumeView = findViewById(R.id.layout_has_upload);
        View noResumeView = findViewById(R.id.layout_no_upload);
        TextView nameTv = (TextView) findViewById(R.id.resume_name_tv);
        TextView dateTv = (TextView) findViewById(R.id.resume_date_tv);
        Button lookResumeBtn = (Button) findViewById(R.id.look_resume_btn);
        // The attachment extra alone picks the layout; the name and time extras are only used in
        // the uploaded branch.
        if (enclosureResume == null) {
            hasResumeView.setVisibility(View.GONE);
        } else {
            noResumeView.setVisibility(View.GONE);
            nameTv.setText(resumeName);
            if (modResumeTime > 0) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                // DateFormat.format(Object) accepts the boxed long as a Number of epoch
                // milliseconds and formats it in the default time zone.
                String date = format.format(modResumeTime);
                dateTv.setText(date);
            } else {
                    dateTv.setVisibility(View.GONE);
            }
            // The listener captures the final locals, so the values read in onCreate are forwarded
            // unchanged.
            lookResumeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UploadActivity.this, EnclosureResumeActivity.class);
                    intent.putExtra("enclosure_resume", enclosureResume);
                    intent.putExtra("resume_name", resumeName);
                    intent.putExtra("from", "my_resume");
                    startActivity(intent);
                }
            });
        }

    }
}
