// Stand-in for the 7moor PeerDialog: lists the "Peers" argument by name and opens ChatActivity with the one picked.
package com.m7.imkfsdk.chat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;

import com.moor.imkf.model.entity.Peer;

import java.util.List;

public class PeerDialog extends DialogFragment {
    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final List<Peer> peers = (List<Peer>) getArguments().getSerializable("Peers");
        String[] names = new String[peers.size()];
        for (int i = 0; i < names.length; i++) names[i] = peers.get(i).getName();
        return new AlertDialog.Builder(getActivity()).setTitle("选择客服").setItems(names, (d, which) ->
                startActivity(new Intent(getActivity(), ChatActivity.class)
                        .putExtra("PeerId", peers.get(which).getId()).putExtra("type", "peedId"))).create();
    }
}
