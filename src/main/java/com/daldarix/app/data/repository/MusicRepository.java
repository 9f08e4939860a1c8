/*
 * Thin wrapper over the generated Music DAO for load, delete, upsert and raw WHERE queries, which
 * split tracks by whether PATH is set. Status changes go through update, which reloads the row and
 * writes it back whole through insertOrReplace.
 */
package com.daldarix.app.data.repository;

import com.daldarix.app.data.db.BaseDao;
import com.daldarix.app.data.db.po.Music;

import java.util.ArrayList;
import java.util.List;

public class MusicRepository extends BaseDao<Music> {
	
	public void deleteByKey(long id) {
		manager.getWritableSession().getMusicDao().deleteByKey(id);
	}

	public Music get(long id) {
		return manager.getReadableSession().getMusicDao().load(id);
	}

	public long insertOrReplace(Music music) {
		return manager.getWritableSession().insertOrReplace(music);
	}

	public List<Music> loadAll() {
		List<Music> list = manager.getReadableSession().getMusicDao().loadAll();
		return list == null ? new ArrayList<Music>() : list;
	}

	public List<Music> loadAllAvailable() {
		// Includes every track without a PATH, plus tracks with a PATH whose STATUS is 1.
		List<Music> list = manager.getReadableSession().getMusicDao().queryRaw("WHERE PATH IS NULL OR STATUS=1");
		return list == null ? new ArrayList<Music>() : list;
	}

	public List<Music> loadAllLocal() {
		List<Music> list = manager.getReadableSession().getMusicDao().queryRaw("WHERE PATH IS NOT NULL");
		return list == null ? new ArrayList<Music>() : list;
	}
	
	/**
	 * Does nothing if no row has this id. A null id throws NullPointerException when it is unboxed
	 * for get.
	 */
	public void update(Long id, int status) {
		Music music = get(id);
		if(music != null){
			music.setStatus(status);
			insertOrReplace(music);
		}
	}
}
