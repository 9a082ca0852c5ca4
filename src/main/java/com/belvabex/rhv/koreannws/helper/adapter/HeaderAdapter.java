/*
 * Shows a fixed list of header rows, each pairing a label from the given array with the image at
 * the same index of AppConst.TAG_PIC, and opens MainActivity when a row is tapped. Only the tapped
 * index travels to MainActivity, as an int extra under AppConst.TAG_NAME, so the order of the
 * labels and of TAG_PIC decides what each row means to the opened screen.
 */
package com.belvabex.rhv.koreannws.helper.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvabex.rhv.koreannws.MainActivity;
import com.belvabex.rhv.koreannws.R;
import com.belvabex.rhv.koreannws.helper.bd.AppConst;

public class HeaderAdapter extends RecyclerView.Adapter<HeaderAdapter.HEADERHOLDER> {


    /**
     * The row count comes from this array, so AppConst.TAG_PIC needs at least as many entries or
     * binding a late row throws ArrayIndexOutOfBoundsException.
     */
    private String[] _head;
    private Context _context;


    public HeaderAdapter(String[] head, Context context) {
        _head = head;
        _context = context;
    }

    @Override
    public HEADERHOLDER onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(_context).inflate(R.layout.join_row_main, parent,false);
        return new HEADERHOLDER(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HEADERHOLDER holder, int position) {
        holder._text.setText(_head[position]);
        holder._thumb.setImageResource(AppConst.TAG_PIC[position]);
        holder._content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Intent intent = new Intent(_context,MainActivity.class);
               // Needed because _context may not be an Activity, and starting an activity from a
               // non-activity context requires a new task.
               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               // Reads the position at click time rather than the bound one; it can be
               // RecyclerView.NO_POSITION (-1) while the row is being removed.
               intent.putExtra(AppConst.TAG_NAME,holder.getAdapterPosition());
               _context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return _head.length;
    }

    protected class HEADERHOLDER extends RecyclerView.ViewHolder {

        private ImageView _thumb;
        private TextView _text;
        private ViewGroup _content;

        public HEADERHOLDER(@NonNull View itemView) {
            super(itemView);
            _thumb = itemView.findViewById(R.id.row_image_header);
            _text = itemView.findViewById(R.id.rpw_text_content_header);
            _content = itemView.findViewById(R.id.content_header);
        }
    }
}
